/*
 * Sends a friend request built from caller-supplied fields and fetches one reported-user record.
 * Each public method hands its matching request method to callRequest from BaseRepository, and
 * each request method builds an ApiService from RetrofitClient, makes the call and passes the raw
 * result to handleResponse.
 */
package com.melsatia.zhuiyingdingwei.map

import app.net.client.RetrofitClient
import app.net.repository.BaseRepository
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.api.ApiService

class MapRepository : BaseRepository() {

    /**
     * 好友添加
     */
    suspend fun addUserFriendApply(map: HashMap<String, Any>): NetResult<Any> {
        // The map is passed unchanged to ApiService.addUserFriendApply, so the caller chooses all
        // of its keys and values.
        return callRequest { requestAddFriend(map) }
    }

    suspend fun getUserReportedOne(): NetResult<MapFriendModel> {
        return callRequest { requestUserReportedOne() }
    }

    suspend fun requestAddFriend(map: HashMap<String, Any>): NetResult<Any> {
        // A service instance is obtained from RetrofitClient on every call and not kept in a field.
        val apiService = RetrofitClient.getInstance().create(ApiService::class.java)
        val result = apiService.addUserFriendApply(map)

        // handleResponse produces the NetResult returned here, which callRequest then receives.
        return handleResponse(result)
    }

    suspend fun requestUserReportedOne(): NetResult<MapFriendModel> {
        val apiService = RetrofitClient.getInstance().create(ApiService::class.java)
        val result = apiService.getUserReportedOne()

        return handleResponse(result)
    }
}
