package com.melsatia.zhuiyingdingwei.friendset

import com.melsatia.net.model.BaseModel
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.api.ApiService
import app.net.client.RetrofitClient
import app.net.repository.BaseRepository
import java.util.HashMap
import com.melsatia.zhuiyingdingwei.utils.toReqBody

class FriendSetLocationRepository : BaseRepository() {
    /**
     * The map goes out as a JSON request body via toReqBody; callRequest wraps the
     * NetResult from requestTest.
     */
    suspend fun getUserFriendLocationWarn(map: HashMap<String, Any?>) = callRequest { requestTest(map) }

    suspend fun requestTest(map: HashMap<String, Any?>): NetResult<Any> {
        val apiService = RetrofitClient.getInstance().create(ApiService::class.java)
        val model: BaseModel<Any> = apiService.getUserFriendLocationWarn(map.toReqBody())
        return handleResponse(model)
    }
}
