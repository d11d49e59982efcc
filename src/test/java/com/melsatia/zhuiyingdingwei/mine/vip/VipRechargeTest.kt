/*
 * Tests the VIP purchase screen: price cards and the chosen price, the statistics event on
 * opening, and orders by WeChat Pay and Alipay. Payment outcomes come from two static hooks,
 * PayTask.resultStatus and WXAPIFactory.payErrCode, which tests set before tapping pay. Those
 * hooks outlive a test, so tearDown restores their unpaid defaults after closing every recorded
 * controller. A WeChat answer reaches the app only when wechatAnswer builds WXPayEntryActivity
 * from the Intent that was started.
 */
package com.melsatia.zhuiyingdingwei.mine.vip

import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.ScreenTest
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.main.MainActivity
import com.melsatia.zhuiyingdingwei.mine.MineRepository
import com.melsatia.zhuiyingdingwei.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** 开通会员: price cards from the server, the chosen price, orders by WeChat Pay and Alipay (answered unpaid). */
class VipRechargeTest : ScreenTest() {

    private val controllers = ArrayList<ActivityController<*>>()

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        // The hooks are static, so a paid result set by one test would otherwise carry into the
        // next.
        PayTask.resultStatus = "4000"
        WXAPIFactory.payErrCode = -1
    }

    private fun open(): VipRechargeActivity =
        Robolectric.buildActivity(VipRechargeActivity::class.java).also { controllers.add(it) }.setup().get()

    private fun tap(screen: VipRechargeActivity, id: Int) {
        idle(350)
        screen.findViewById<View>(id).performClick()
    }

    private fun card(screen: VipRechargeActivity, position: Int): View {
        val cards = screen.findViewById<RecyclerView>(R.id.rvVipCard)
        // Waits until the RecyclerView has bound a holder at that position.
        return waitFor { cards.findViewHolderForAdapterPosition(position)?.itemView }
    }

    /** WeChat answers through the app's WXPayEntryActivity. */
    private fun wechatAnswer() {
        // The WeChat answer is the next activity started on the application. Building
        // WXPayEntryActivity with that Intent hands the answer to the app.
        val answer = waitFor { shadowOf(application).nextStartedActivity }
        Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).setup()
        idle(100)
    }

    @Test
    fun cardsFromTheServerAndBothWaysToPayCreateUnpaidOrders() {
        signIn("13900000821")
        val main = Robolectric.buildActivity(MainActivity::class.java).also { controllers.add(it) }.setup().get()
        mineTab(main).findViewById<View>(R.id.ivVipState).performClick()
        val next = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(VipRechargeActivity::class.java, next).also { controllers.add(it) }.setup().get()
        // Exactly one vip_page event for channel yyb is expected per opening.
        assertEquals(1, waitFor { server.counted("statistics:{\"channel\":\"yyb\",\"pageName\":\"vip_page\"}").takeIf { it > 0 } })

        val price = screen.findViewById<TextView>(R.id.tvRecharge)
        // 18.00 is the price before any card is picked; picking card 1 (季卡) changes it to 45.00.
        waitFor { price.text.toString().takeIf { it == "18.00" } }
        assertEquals("季卡", card(screen, 1).findViewById<TextView>(R.id.tvCardTypeLifeLong).text.toString())
        card(screen, 1).findViewById<View>(R.id.clVipRootLifeLong).performClick()
        waitFor { price.text.toString().takeIf { it == "45.00" } }
        screenshot(screen, "vip-recharge")

        // WeChat: not on the device, then there and answering unpaid (its answer screen says nothing)
        tap(screen, R.id.llRecharge)
        waitFor { lastToast()?.takeIf { it == "您还未安装微信客户端" } }
        // Installing a package named com.tencent.mm makes the next tap go past the not-installed
        // toast.
        shadowOf(application.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        tap(screen, R.id.llRecharge)
        wechatAnswer()
        // Alipay answers unpaid
        tap(screen, R.id.rlAliPay)
        tap(screen, R.id.llRecharge)
        waitFor { lastToast()?.takeIf { it == "支付失败，请重试" } }

        // Unpaid answers leave the screen open.
        assertFalse(screen.isFinishing)
        val mine = runBlocking { MineRepository().getMyByUser() } as NetResult.Success
        assertEquals(1, mine.data?.vipState)
        // the three orders are on the server: a new visit counts them
        val again = open()
        val found = ArrayList<View>()
        // findViewsWithText fills found. firstOrNull gives null until the text is shown, so
        // waitFor retries.
        waitFor { again.window.decorView.findViewsWithText(found, "已有3人开通会员", View.FIND_VIEWS_WITH_TEXT).let { found.firstOrNull() } }
    }

    @Test
    fun payAnswersDecideWhetherTheScreenCloses() {
        signIn("13900000822")
        val screen = open()
        waitFor { screen.findViewById<TextView>(R.id.tvRecharge).text.toString().takeIf { it.isNotEmpty() } }
        tap(screen, R.id.rlAliPay)
        // 6001 ends as 支付已取消 and keeps the screen open; 9000 below ends as 支付成功 and finishes it.
        PayTask.resultStatus = "6001"
        tap(screen, R.id.llRecharge)
        waitFor { lastToast()?.takeIf { it == "支付已取消" } }
        assertFalse(screen.isFinishing)
        PayTask.resultStatus = "9000"
        tap(screen, R.id.llRecharge)
        waitFor { lastToast()?.takeIf { it == "支付成功" } }
        assertTrue(screen.isFinishing)

        val wechat = open()
        shadowOf(application.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        // payErrCode 0 makes the WeChat answer a success, which finishes the screen.
        WXAPIFactory.payErrCode = 0
        waitFor { wechat.findViewById<TextView>(R.id.tvRecharge).text.toString().takeIf { it.isNotEmpty() } }
        tap(wechat, R.id.llRecharge)
        wechatAnswer()
        assertTrue(wechat.isFinishing)
    }
}
