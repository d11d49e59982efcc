/*
 * Fetches the app config and a MineModel and posts an app-open log through ApiService, with each
 * call split into two methods. Each req-prefixed method does the raw call and passes the reply to
 * handleResponse, and each public method runs its req-prefixed counterpart inside callRequest.
 */
package com.melsatia.zhuiyingdingwei.splash

import app.net.repository.BaseRepository
import com.melsatia.net.model.MineModel
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.api.ApiService

/**
 * Splash功能的 数据仓库
 */
class SplashRepository : BaseRepository() {

    /**
     * Callers use this wrapper, which runs reqGetAppConfig inside callRequest instead of calling
     * it directly.
     */
    suspend fun getAppConfig(): NetResult<ConfigModel> {
        return callRequest {
            reqGetAppConfig()
        }
    }

    suspend fun reqGetAppConfig(): NetResult<ConfigModel> {
        // A fresh ApiService proxy is created from the RetrofitClient instance on every call, and
        // this repository keeps no state between calls.
        val model =
            app.net.client.RetrofitClient.getInstance().create(ApiService::class.java)
                .getAppConfig()
        return handleResponse(model)
    }

    suspend fun reqAddUserOpenAppLog(): NetResult<Any> {
        val model =
            app.net.client.RetrofitClient.getInstance().create(ApiService::class.java)
                .addUserOpenAppLog()
        return handleResponse(model)
    }

    /**
     * Follows the same wrapping pattern as getAppConfig; the result is typed as Any, so no
     * specific payload shape is expected.
     */
    suspend fun addUserOpenAppLog(): NetResult<Any> {
        return callRequest {
            reqAddUserOpenAppLog()
        }
    }


    suspend fun reqGetMyByUser(): NetResult<MineModel> {
        val model =
            app.net.client.RetrofitClient.getInstance().create(ApiService::class.java)
                .getMyByUser()
        return handleResponse(model)
    }

    /**
     * Same wrapper pattern, and it returns whatever NetResult callRequest yields for
     * reqGetMyByUser.
     */
    suspend fun getMyByUser(): NetResult<MineModel> {
        return callRequest {
            reqGetMyByUser()
        }
    }


}
