package com.melsatia.zhuiyingdingwei.friendset

import app.net.client.RetrofitClient
import app.net.repository.BaseRepository
import com.melsatia.zhuiyingdingwei.api.ApiService

class FriendRemarkSetRepository : BaseRepository() {
    /**
     * Callers go through callRequest; requestTest only wraps the updateUserFriendRemarks service
     * call with handleResponse.
     */
    suspend fun updateUserFriendRemarks(map: HashMap<String, Any>)=  callRequest {
        requestTest(map)
    }
    suspend fun requestTest(map: HashMap<String, Any>)= handleResponse ((RetrofitClient.getInstance().create(ApiService::class.java).updateUserFriendRemarks(map)))
}
