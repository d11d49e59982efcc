/*
 * Wraps four ExigencyLinkman and help endpoints. Each public method hands a lambda to the
 * inherited callRequest, and that lambda calls the matching req method. Each req method builds an
 * ApiService through RetrofitClient and passes the call's result to handleResponse.
 */
package com.melsatia.zhuiyingdingwei.mine.help

import app.net.client.RetrofitClient
import app.net.repository.BaseRepository
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.api.ApiService

class HelpRepository : BaseRepository() {

    /**
     * The map, null included, is passed unchanged down to ApiService.addExigencyLinkman.
     */
    suspend fun addExigencyLinkman(map: HashMap<String, Any?>?) = callRequest { reqAddExigencyLinkman(map) }

    suspend fun delectExigencyLinkman(map: HashMap<String, Any?>?) = callRequest { reqDelectExigencyLinkman(map) }

    suspend fun getExigencyLinkman() = callRequest { reqGetExigencyLinkman() }

    suspend fun oneKeyForHelp() = callRequest { reqOneKeyForHelp() }

    /**
     * The service is obtained from RetrofitClient on every call rather than held in a field.
     */
    suspend fun reqAddExigencyLinkman(map: HashMap<String, Any?>?): NetResult<Any> {
        return handleResponse(
            RetrofitClient.getInstance().create(ApiService::class.java).addExigencyLinkman(map)
        )
    }

    suspend fun reqDelectExigencyLinkman(map: HashMap<String, Any?>?): NetResult<Any> {
        return handleResponse(
            RetrofitClient.getInstance().create(ApiService::class.java).delectExigencyLinkman(map)
        )
    }

    /**
     * Only this request carries a typed payload, an ArrayList of HelpModel.
     */
    suspend fun reqGetExigencyLinkman(): NetResult<ArrayList<HelpModel>> {
        return handleResponse(
            RetrofitClient.getInstance().create(ApiService::class.java).getExigencyLinkman()
        )
    }

    /**
     * Unlike the add and delete calls, this request takes no map.
     */
    suspend fun reqOneKeyForHelp(): NetResult<Any> {
        return handleResponse(
            RetrofitClient.getInstance().create(ApiService::class.java).oneKeyForHelp()
        )
    }

}
