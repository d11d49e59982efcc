package com.melsatia.zhuiyingdingwei.mine.vip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.AppContext
import app.event.Event
import app.util.AppUtils
import app.util.ToastUtils
import app.viewmodel.BaseViewModel
import com.melsatia.net.model.NetResult
import kotlinx.coroutines.launch

/**
 * 会员充值viewModel层: the price cards, the chosen card, and the orders for WeChat and Alipay.
 */
class VipRechargeVM(val repository: VipRechargeRepository) : BaseViewModel() {

    private val _data = MutableLiveData<VipRechargeModel>()
    val data: LiveData<VipRechargeModel>
        get() = _data

    /**
     * The chosen price card; the pay button shows its price.
     */
    val lastModelData = MutableLiveData<VipRechargeModel.VipMoney>()

    /**
     * A WeChat order the server created, to be handed to WeChat Pay.
     */
    val weChatOrder = MutableLiveData<Event<WsPayModel>>()

    /**
     * An Alipay order the server created, to be handed to Alipay.
     */
    val aliPayOrder = MutableLiveData<Event<PayModel>>()

    /**
     * 获取会员套餐; the card the server marks as selected (else the first) is chosen.
     */
    fun getVipRechargeStyle() {
        viewModelScope.launch {
            when (val result = repository.getVipRechargeStyle()) {
                is NetResult.Success -> result.data?.let { model ->
                    val list = model.vipMoneyList
                    val chosen = list?.firstOrNull { it.select } ?: list?.firstOrNull()
                    list?.forEach { it.select = it === chosen }
                    _data.value = model
                    lastModelData.value = chosen
                }
                is NetResult.Error -> ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
            }
        }
    }

    /**
     * 选择套餐
     */
    fun checkSelect(model: VipRechargeModel.VipMoney?) {
        if (model == null) return
        _data.value?.vipMoneyList?.forEach { it.select = it === model }
        lastModelData.value = model
        // Re-set so that the cards redraw their selection
        _data.value = _data.value
    }

    /**
     * 微信下单
     */
    fun addWeChatPreOrder() {
        val id = lastModelData.value?.id ?: return
        viewModelScope.launch {
            loadingState.value = showProgress
            when (val result = repository.addWeChatPreOrder(id.toString())) {
                is NetResult.Success -> result.data?.let { weChatOrder.value = Event(it) }
                is NetResult.Error -> ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
            }
            loadingState.value = dismissProgress
        }
    }

    /**
     * 支付宝下单
     */
    fun addZhiFuBaoPreOrder() {
        val id = lastModelData.value?.id ?: return
        viewModelScope.launch {
            loadingState.value = showProgress
            when (val result = repository.addZhiFuBaoPreOrder(id.toString())) {
                is NetResult.Success -> result.data?.let { aliPayOrder.value = Event(it) }
                is NetResult.Error -> ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
            }
            loadingState.value = dismissProgress
        }
    }

    /**
     * 统计: counts a visit of the recharge page, by channel.
     */
    fun addAppMonitoringStatistics() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any?>(
                "pageName" to "vip_page",
                "channel" to AppUtils.getChannel()
            )
            repository.addAppMonitoringStatistics(params)
        }
    }
}
