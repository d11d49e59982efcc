package com.melsatia.zhuiyingdingwei.friends

import app.net.repository.BaseRepository
import com.melsatia.net.model.BaseModel
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.api.ApiService
import app.net.client.RetrofitClient

class FriendsListRepository : BaseRepository() {

    /**
     * Passes the map unchanged, through reqGetUserFriendLocationList, to getUserFriendLocationList.
     */
    suspend fun getFriendsList(map: HashMap<String, Any>): NetResult<FriendsModel> = callRequest { reqGetUserFriendLocationList(map) }

    /**
     * 获取消息红点
     */
    suspend fun getMessageNotifyReddot(): NetResult<MsgReddotModel> = callRequest { reqGetMessageNotifyReddot() }

    suspend fun reqGetMessageNotifyReddot(): NetResult<MsgReddotModel> {
        // A new service proxy is created from the RetrofitClient instance on every call instead
        // of being kept.
        val api = RetrofitClient.getInstance().create(ApiService::class.java)
        return handleResponse(api.getMessageNotifyReddot())
    }

    suspend fun reqGetUserFriendLocationList(map: HashMap<String, Any>): NetResult<FriendsModel> {
        val api = RetrofitClient.getInstance().create(ApiService::class.java)
        return handleResponse(api.getUserFriendLocationList(map))
    }
}
