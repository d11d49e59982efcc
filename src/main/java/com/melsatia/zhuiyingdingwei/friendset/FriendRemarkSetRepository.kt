package com.melsatia.zhuiyingdingwei.friendset

import app.net.client.RetrofitClient
import app.net.repository.BaseRepository
import com.melsatia.zhuiyingdingwei.api.ApiService

class FriendRemarkSetRepository : BaseRepository() {
    /**
     * Callers go through callRequest; reqUpdateUserFriendRemarks only wraps the
     * updateUserFriendRemarks service call with handleResponse.
     */
    suspend fun updateUserFriendRemarks(map: HashMap<String, Any>)=  callRequest {
        reqUpdateUserFriendRemarks(map)
    }
    suspend fun reqUpdateUserFriendRemarks(map: HashMap<String, Any>)= handleResponse ((RetrofitClient.getInstance().create(ApiService::class.java).updateUserFriendRemarks(map)))
}
