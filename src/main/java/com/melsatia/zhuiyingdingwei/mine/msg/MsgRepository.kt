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
        return callRequest { request1(map) }
    }

    /**
    删除消息
     **/
    suspend fun delMessageNotify(map: HashMap<String, Any>): NetResult<Any> {
        return callRequest { request2(map) }
    }


    /**
    获取消息通知列表
     **/
    suspend fun getMessageNotifyList(map: HashMap<String, Any>): NetResult<MsgModel> {
        return callRequest { requestTest(map) }
    }
    /**
     * Calling request1, request2 or requestTest directly skips callRequest, so exceptions reach
     * the caller.
     */
    suspend fun request1(map: HashMap<String, Any>): NetResult<Any> {
        // A new ApiService instance is created from the provider on every call.
        val serverApi = RetrofitClient.getInstance().create(ApiService::class.java)
        val response = serverApi.addUserFriendApplyRefuseOrConsent(map)
        // No callbacks are passed. Success maps to CONTENT with data, and failure to ERROR with
        // the server message.
        return handleResponse(response)
    }

    suspend fun request2(map: HashMap<String, Any>): NetResult<Any> {
        val serverApi = RetrofitClient.getInstance().create(ApiService::class.java)
        val response = serverApi.delMessageNotify(map)
        return handleResponse(response)
    }

    suspend fun requestTest(map: HashMap<String, Any>): NetResult<MsgModel> {
        val serverApi = RetrofitClient.getInstance().create(ApiService::class.java)
        val response = serverApi.getMessageNotifyList(map)
        return handleResponse(response)
    }
}
