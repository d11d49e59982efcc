package com.melsatia.zhuiyingdingwei.mine.vip

import app.net.repository.BaseRepository
import app.net.client.RetrofitClient
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.api.ApiService
import com.melsatia.zhuiyingdingwei.utils.toReqBody

/**
 * Each public call runs its matching req* function inside callRequest; the req* functions look up
 * ApiService through RetrofitClient on every call and pass the raw response to handleResponse.
 */
class VipRechargeRepository : BaseRepository() {


    // 获取数据渲染和类型
    suspend fun getVipRechargeStyle () = callRequest { reqGetVipShow() }

    /**
     * 权益码使用数量统计
     */
    suspend fun addAppMonitoringStatistics(map: HashMap<String, Any?>) = callRequest { reqAddAppMonitoringStatistics(map) }

    /**
     * Both pre-order calls pass id to the service as given, null included.
     */
    suspend fun addWeChatPreOrder(id: String?) = callRequest { reqAddWeChatPreOrder(id) }
    suspend fun addZhiFuBaoPreOrder(id: String?) = callRequest { reqAddZhiFuBaoPreOrder(id) }

    suspend fun reqGetVipShow (): NetResult<VipRechargeModel> {
        val service = RetrofitClient.getInstance().create(ApiService::class.java)
        val model = service.getVipRechargeStyle()
        return handleResponse(model)
    }

    suspend fun reqAddAppMonitoringStatistics(map: HashMap<String, Any?>): NetResult<Any> {
        val service = RetrofitClient.getInstance().create(ApiService::class.java)
        // The map is converted with toReqBody before it is sent.
        val model = service.addAppMonitoringStatistics(map.toReqBody())
        return handleResponse(model)
    }

    /**
     * This returns WsPayModel while reqAddZhiFuBaoPreOrder returns PayModel, so callers handle the
     * two results separately.
     */
    suspend fun reqAddWeChatPreOrder(id: String?): NetResult<WsPayModel> {
        val service = RetrofitClient.getInstance().create(ApiService::class.java)
        val model = service.addWeChatPreOrder(id)
        return handleResponse(model)

    }
    suspend fun reqAddZhiFuBaoPreOrder(id: String?): NetResult<PayModel> {
        val service = RetrofitClient.getInstance().create(ApiService::class.java)
        val model = service.addZhiFuBaoPreOrder(id)
        return handleResponse(model)
    }
}
