/*
 * Fetches a version link and reports track data through ApiService, which is created from the
 * RetrofitClient instance on each request. Each public method wraps a req function in callRequest,
 * and each req function passes the service's response to handleResponse.
 */
package com.melsatia.zhuiyingdingwei.main

import app.net.client.RetrofitClient
import app.net.repository.BaseRepository
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.api.ApiService

class MainRepository :BaseRepository()  {


    suspend fun getVersionLink() = callRequest { reqGetVersionLink() }

    /**
     * 轨迹上报
     */
    suspend fun reqTrackReported(
        map: HashMap<String, Any?>
    ) : NetResult<*> {
        val service = RetrofitClient.getInstance().create(ApiService::class.java)
        val model = service.trackReported(map)
        // Whatever handleResponse makes of the raw service result is returned unchanged as this
        // NetResult.
        return  handleResponse(model)
    }

    suspend fun trackReported(
        map: HashMap<String, Any?>
    ) : NetResult<*> = callRequest {
        reqTrackReported(map)
    }

    /**
     * getVersionLink runs this same request inside callRequest.
     */
    suspend fun reqGetVersionLink() : NetResult<VersionModel> {
        val service = RetrofitClient.getInstance().create(ApiService::class.java)
        val model = service.getVersionLink()
        return  handleResponse(model)
    }

}
