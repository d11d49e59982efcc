/*
 * Submits a friend application: addUserFriendApply hands requestAddFriend to the inherited
 * callRequest, and requestAddFriend builds the ApiService, sends the map and passes the response
 * to handleResponse.
 */
package com.melsatia.zhuiyingdingwei.friendset

import app.net.repository.BaseRepository
import app.net.client.RetrofitClient
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.api.ApiService

class FriendAddSetRepository: BaseRepository() {
    suspend fun addUserFriendApply(map: HashMap<String, Any>): NetResult<Any> = callRequest { requestAddFriend(map) }

    suspend fun requestAddFriend(map: HashMap<String, Any>): NetResult<Any> {
        // A new ApiService proxy is created on every call.
        val api = RetrofitClient.getInstance().create(ApiService::class.java)
        return handleResponse(api.addUserFriendApply(map))
    }
}
