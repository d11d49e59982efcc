package com.melsatia.zhuiyingdingwei.friendset

import com.core.net.http.client.HttpManager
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
    suspend fun requestTest(map: HashMap<String, Any>)= handleResponse ((HttpManager.getInstance().getService(ApiService::class.java).updateUserFriendRemarks(map)))
}
