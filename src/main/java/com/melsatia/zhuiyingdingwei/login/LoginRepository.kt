/*
 * Wraps four remote sign-in calls: requesting an SMS code, logging in or registering, fetching the
 * user's profile and fetching a mobile number from tokens. String payloads become request bodies
 * through stringToRequestBody, while tokens go to the service unchanged. The class holds no state
 * of its own, so the calls need no particular order.
 */
package com.melsatia.zhuiyingdingwei.login

import app.net.client.RetrofitClient
import app.net.repository.BaseRepository
import com.melsatia.net.model.MineModel
import com.melsatia.net.model.NetResult
import com.melsatia.net.model.UserModel
import com.melsatia.zhuiyingdingwei.api.ApiService
import com.melsatia.zhuiyingdingwei.utils.stringToRequestBody

/**
 * Each public method runs its req counterpart inside callRequest. The req methods create an
 * ApiService from RetrofitClient on every call and pass the reply to handleResponse.
 */
class LoginRepository : BaseRepository() {

    /**
     * The result uses a star projection, so callers can check the outcome but get no typed
     * payload.
     */
    suspend fun getSmsCode(reqData: String): NetResult<*> {
        return callRequest {
            reqSmsCode(reqData)
        }
    }

    /**
     * reqData is sent whole as the request body, and the returned NetResult is typed to carry a
     * UserModel.
     */
    suspend fun loginAndRegister(reqData: String): NetResult<UserModel> {
        return callRequest {
            reqLoginAndRegister(reqData)
        }
    }
    suspend fun getMyByUser() = callRequest {
        reqGetMyByUser()
    }

    /**
     * Unlike reqData in the other calls, tokens is handed on as a plain string rather than a
     * request body.
     */
    suspend fun getMobile(tokens:String) = callRequest {
        reqGetMobile(tokens)
    }

    suspend fun reqSmsCode(reqData: String): NetResult<*> {
        return handleResponse(
            RetrofitClient.getInstance().create(ApiService::class.java)
                .getSmsCode(reqData.stringToRequestBody())
        )
    }

    suspend fun reqLoginAndRegister(reqData: String): NetResult<UserModel> {
        return handleResponse(
            RetrofitClient.getInstance().create(ApiService::class.java)
                .loginAndRegister(reqData.stringToRequestBody())
        )
    }
    /**
     * This is the only request with no argument, and its reply is read as a MineModel rather than
     * a UserModel.
     */
    suspend fun reqGetMyByUser(): NetResult<MineModel> {
        return handleResponse(
            RetrofitClient.getInstance().create(ApiService::class.java)
                .getMyByUser()
        )
    }

    suspend fun reqGetMobile(tokens:String): NetResult<UserModel> {
        return handleResponse(
            RetrofitClient.getInstance().create(ApiService::class.java)
                .getMobile(tokens)
        )
    }
}
