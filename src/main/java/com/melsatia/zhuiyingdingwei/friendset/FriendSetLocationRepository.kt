/*
 * Posts the caller's map to the friend location warning endpoint of ApiService and turns the
 * returned BaseModel into a NetResult with handleResponse from BaseRepository. Callers use
 * getUserFriendLocationWarn, which runs reqUserFriendLocationWarn inside callRequest.
 */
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
     * NetResult from reqUserFriendLocationWarn.
     */
    suspend fun getUserFriendLocationWarn(map: HashMap<String, Any?>) = callRequest { reqUserFriendLocationWarn(map) }

    /**
     * Asks the RetrofitClient singleton for a new ApiService proxy on every call, then suspends
     * until the request returns.
     */
    suspend fun reqUserFriendLocationWarn(map: HashMap<String, Any?>): NetResult<Any> {
        val apiService = RetrofitClient.getInstance().create(ApiService::class.java)
        val model: BaseModel<Any> = apiService.getUserFriendLocationWarn(map.toReqBody())
        return handleResponse(model)
    }
}
