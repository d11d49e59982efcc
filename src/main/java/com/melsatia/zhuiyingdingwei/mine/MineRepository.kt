/*
 * Three requests (user profile, version link, logout) share one pattern: a public function runs
 * its req counterpart inside BaseRepository's callRequest, and the req function builds ApiService
 * from RetrofitClient, awaits the endpoint and passes the response to handleResponse to get a
 * NetResult.
 */
package com.melsatia.zhuiyingdingwei.mine

import app.net.client.RetrofitClient
import app.net.repository.BaseRepository
import com.melsatia.net.model.MineModel
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.api.ApiService
import com.melsatia.zhuiyingdingwei.main.VersionModel

class MineRepository : BaseRepository(){


    suspend fun getMyByUser(): NetResult<MineModel> = callRequest {
        reqGetMyByUser()
    }

    /**
     * This is public as well, so it can also be called without the callRequest wrapper.
     */
    suspend fun reqGetMyByUser(): NetResult<MineModel> {
        // A fresh service object is created on each call; only the client comes from getInstance.
        val apiService = RetrofitClient.getInstance().create(ApiService::class.java)
        val response = apiService.getMyByUser()
        return handleResponse(response)
    }


    suspend fun getVersionLink(): NetResult<VersionModel> = callRequest {
        reqGetVersionLink()
    }


    suspend fun reqGetVersionLink(): NetResult<VersionModel> {
        val apiService = RetrofitClient.getInstance().create(ApiService::class.java)
        val response = apiService.getVersionLink()
        return handleResponse(response)
    }

    /**
     * Typed as NetResult<Any>, so callers learn the outcome but get no typed payload.
     */
    suspend fun updateUserLogout(): NetResult<Any> = callRequest {
        reqUpdateUserLogout()
    }

    suspend fun reqUpdateUserLogout(): NetResult<Any> {
        val apiService = RetrofitClient.getInstance().create(ApiService::class.java)
        val response = apiService.updateUserLogout()
        return handleResponse(response)
    }
}
