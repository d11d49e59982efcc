/*
 * Sells VIP membership. onCreate sets up the price-card list, loads the card styles and records
 * the visit. The user picks WeChat Pay or Alipay, and the pay button asks the view model for a
 * matching order. The order arrives as a one-time event. WeChat orders go to the WeChat app, whose
 * result comes back as an EventBus map; Alipay orders run through PayTask on an IO thread. Both
 * paths end in paySuccess, which posts a refresh map and closes the screen.
 */
package com.melsatia.zhuiyingdingwei.mine.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventObserver
import app.util.AppUtils
import app.util.ToastUtils
import com.alipay.sdk.app.PayTask
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.melsatia.base.BaseCleanActivity
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.databinding.ActivityVipRechargeBinding
import com.melsatia.zhuiyingdingwei.factory.ViewModelFactory
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_vip_recharge.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

/**
 * 开通会员: choose a price card and a way to pay; the order is created on the server and handed to
 * WeChat Pay or Alipay. A paid order refreshes the user's VIP state and closes the screen.
 */
class VipRechargeActivity : BaseCleanActivity() {

    val viewmodel: VipRechargeVM by lazy {
        ViewModelFactory().create(VipRechargeVM::class.java)
    }

    /**
     * Coroutine scope for the Alipay call. It is cancelled in onDestroy, so a result that arrives
     * after the screen has closed is dropped.
     */
    val scope: CoroutineScope by lazy { MainScope() }

    /**
     * Decides which order the pay button creates; it starts as WeChat and changes only through
     * selectPayType.
     */
    private var payType = PAY_WECHAT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityVipRechargeBinding>(this, R.layout.activity_vip_recharge)
        // Registered before any payment can start, so the WeChat result posted later reaches
        // eventNotify.
        EventBus.getDefault().register(this)
        initTitle()
        // The card adapter must be in place before the binding hands it the cards
        rvVipCard.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvVipCard.adapter = VipRechargeAdapter(viewmodel)
        binding.viewmodel = viewmodel
        binding.lifecycleOwner = this
        initView()
        initObserver()
        viewmodel.getVipRechargeStyle()
        viewmodel.addAppMonitoringStatistics()
        AppUtils.reportEvent(this, "vip_page")
    }

    private fun initTitle() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBar.layoutParams.height = statusBarHeight
        }.init()
        tvAppBarTitle.text = "开通会员"
        ivAppBarLeft.onDebounceClick {
            finish()
        }
    }

    private fun initView() {
        // Runs once at start so the two check icons match the default payType.
        selectPayType(PAY_WECHAT)
        rlWxPay.onDebounceClick {
            selectPayType(PAY_WECHAT)
            AppUtils.reportEvent(this, "buy_wechat")
        }
        rlAliPay.onDebounceClick {
            selectPayType(PAY_ALIPAY)
            AppUtils.reportEvent(this, "buy_Alipay")
        }
        llRecharge.onDebounceClick {
            if (payType == PAY_WECHAT) {
                viewmodel.addWeChatPreOrder()
            } else {
                viewmodel.addZhiFuBaoPreOrder()
            }
            AppUtils.reportEvent(this, "pay_bto")
        }
    }

    private fun selectPayType(type: Int) {
        payType = type
        // For either known type, exactly one of the two icons shows as selected.
        ivWxPaySelect.setImageResource(if (type == PAY_WECHAT) R.mipmap.ic_pay_select else R.mipmap.ic_pay_unselect)
        ivAliPaySelect.setImageResource(if (type == PAY_ALIPAY) R.mipmap.ic_pay_select else R.mipmap.ic_pay_unselect)
    }

    private fun initObserver() {
        viewmodel.loadingState.observe(this) {
            // The view model sends both show and dismiss, so the order requests control the
            // progress dialog.
            if (it == viewmodel.showProgress) showProgress()
            if (it == viewmodel.dismissProgress) dismissProgress()
        }
        viewmodel.weChatOrder.observe(this, EventObserver { weChatPay(it) })
        viewmodel.aliPayOrder.observe(this, EventObserver { aliPay(it) })
    }

    /**
     * Hands the order to WeChat; its answer comes back through WXPayEntryActivity as "PAY_STATE".
     */
    private fun weChatPay(model: WsPayModel) {
        // The API is built with the appId from the server's order.
        val api = WXAPIFactory.createWXAPI(this, model.appId)
        // Without WeChat installed, nothing is sent and only a toast shows.
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast(this, "您还未安装微信客户端")
            return
        }
        api.registerApp(model.appId)
        val req = PayReq().apply {
            appId = model.appId
            partnerId = model.partnerId
            prepayId = model.prepayId
            packageValue = model.packageValue
            nonceStr = model.nonceStr
            timeStamp = model.timeStamp
            sign = model.sign
        }
        // sendReq returns false when the request could not be handed to WeChat. True only means it
        // was handed over, not that payment succeeded.
        if (!api.sendReq(req)) {
            ToastUtils.showToast(this, "微信支付调起失败")
        }
    }

    /**
     * Alipay answers on a worker thread with resultStatus: 9000 paid, 6001 cancelled.
     */
    private fun aliPay(model: PayModel) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                // payV2 blocks until Alipay returns, so it runs on the IO dispatcher; the true
                // flag asks Alipay to show its own loading view.
                PayTask(this@VipRechargeActivity).payV2(model.orderInfo, true)
            }
            // The status comes back as a string, so the cases compare text; any other code counts
            // as failure.
            when (result["resultStatus"]) {
                "9000" -> paySuccess()
                "6001" -> ToastUtils.showToast(this@VipRechargeActivity, "支付已取消")
                else -> ToastUtils.showToast(this@VipRechargeActivity, "支付失败，请重试")
            }
        }
    }

    private fun paySuccess() {
        ToastUtils.showToast(this, "支付成功")
        // The profile and the map read the new VIP state
        val map = HashMap<String, Any>()
        // One map carries both keys, and each subscriber looks for the key it handles.
        map["IS_REFRESH_USERINFO"] = true
        map["REFRESH_MAP"] = true
        EventBus.getDefault().post(map)
        // Closing here also covers the WeChat path, because eventNotify calls this same method.
        finish()
    }

    /**
     * The WeChat Pay answer, from WXPayEntryActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventNotify(map: HashMap<String, Any?>?) {
        // This screen also receives the map that paySuccess posts; that map has no PAY_STATE, so
        // it is ignored here.
        if (map?.get("PAY_STATE") == true) {
            paySuccess()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any running Alipay coroutine before unregistering.
        scope.cancel()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val PAY_WECHAT = 1
        const val PAY_ALIPAY = 2

        fun startSelf(context: Context?) {
            context?.startActivity(Intent(context, VipRechargeActivity::class.java))
        }
    }
}
