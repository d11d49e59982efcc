package com.melsatia.zhuiyingdingwei.mine.msg

import app.net.repository.BaseRepository
import app.net.client.RetrofitClient
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.api.ApiService

/**
 * Each public method wraps its request in callRequest, so network exceptions come back as a
 * NetResult.
 */
class MsgRepository : BaseRepository() {


    /**
    好友申请同意拒绝
     **/
    suspend fun addUserFriendApplyRefuseOrConsent(map: HashMap<String, Any>): NetResult<Any> {
        return callRequest { requestAddUserFriendApplyRefuseOrConsent(map) }
    }

    /**
    删除消息
     **/
    suspend fun delMessageNotify(map: HashMap<String, Any>): NetResult<Any> {
        return callRequest { requestDelMessageNotify(map) }
    }


    /**
    获取消息通知列表
     **/
    suspend fun getMessageNotifyList(map: HashMap<String, Any>): NetResult<MsgModel> {
        return callRequest { requestMessageNotifyList(map) }
    }
    /**
     * Calling the request* methods directly skips callRequest, so exceptions reach the caller.
     */
    suspend fun requestAddUserFriendApplyRefuseOrConsent(map: HashMap<String, Any>): NetResult<Any> {
        // A new ApiService instance is created from the provider on every call.
        val serverApi = RetrofitClient.getInstance().create(ApiService::class.java)
        val response = serverApi.addUserFriendApplyRefuseOrConsent(map)
        // No callbacks are passed. Success maps to NetResult.Success with data, and failure to
        // NetResult.Error with the server message (or NetResult.Warn for the dispatched codes).
        return handleResponse(response)
    }

    suspend fun requestDelMessageNotify(map: HashMap<String, Any>): NetResult<Any> {
        val serverApi = RetrofitClient.getInstance().create(ApiService::class.java)
        val response = serverApi.delMessageNotify(map)
        return handleResponse(response)
    }

    suspend fun requestMessageNotifyList(map: HashMap<String, Any>): NetResult<MsgModel> {
        val serverApi = RetrofitClient.getInstance().create(ApiService::class.java)
        val response = serverApi.getMessageNotifyList(map)
        return handleResponse(response)
    }
}
