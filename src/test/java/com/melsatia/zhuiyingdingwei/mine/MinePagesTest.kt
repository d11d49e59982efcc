/*
 * Opens each of the 我的 tab's other rows and checks where it leads: three web pages with their
 * titles and addresses, customer service with the server's contacts, location optimisation with
 * its two settings links, and a share invite. Every activity built here is registered in one list
 * and torn down after the test in reverse order of creation. The customer service test starts at
 * the splash screen and builds the main screen from the intent the splash starts.
 */
package com.melsatia.zhuiyingdingwei.mine

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.melsatia.zhuiyingdingwei.ScreenTest
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.main.MainActivity
import com.melsatia.zhuiyingdingwei.splash.SplashActivity
import com.umeng.socialize.ShareAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The 我的 tab's other rows: web pages, customer service, location optimisation, share invite. */
class MinePagesTest : ScreenTest() {

    private val controllers = ArrayList<ActivityController<*>>()

    @After
    fun destroy() = controllers.reversed().forEach { it.pause().stop().destroy() }

    /**
     * A null intent lets Robolectric build MainActivity with its default intent.
     */
    private fun main(intent: Intent? = null) =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { controllers.add(it) }.setup().get()

    /**
     * Waits 350 ms, taps the row, then builds and sets up the activity that tap started, as type
     * T.
     */
    private inline fun <reified T : android.app.Activity> open(main: MainActivity, tab: View, row: Int): T {
        idle(350)
        tab.findViewById<View>(row).performClick()
        return Robolectric.buildActivity(T::class.java, shadowOf(main).nextStartedActivity).also { controllers.add(it) }.setup().get()
    }

    @Test
    fun webPagesOpenWithTheirTitlesAndAddresses() {
        val main = main()
        val tab = mineTab(main)
        val pages = listOf(
            Triple(R.id.tvMineCollege, "使用教程", "http://pages.example/#/tutorial"),
            Triple(R.id.tvMineUserAgree, "用户服务", "http://pages.example/#/user"),
            Triple(R.id.tvMinePrivate, "隐私政策", "http://pages.example/#/privacy")
        )
        // All three pages open one after another from the same tab.
        for ((row, title, url) in pages) {
            val page = open<WebActivity>(main, tab, row)
            assertEquals(title, page.findViewById<TextView>(R.id.tvAppBarTitle).text.toString())
            assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        }
    }

    @Test
    fun customerServiceShowsTheServersContactsAndCopiesOrOpensThem() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).also { controllers.add(it) }.setup().get()
        // The main screen is built from the splash's next intent instead of a fresh one.
        val main = main(waitFor { shadowOf(splash).nextStartedActivity })
        val service = open<CustomerServiceActivity>(main, mineTab(main), R.id.tvMineUserServer)
        assertEquals("在线咨询", service.findViewById<TextView>(R.id.tvServiceQq).text.toString())
        assertEquals("service@example.com", service.findViewById<TextView>(R.id.tvServiceEmail).text.toString())
        assertEquals("400-000-0000", service.findViewById<TextView>(R.id.tvServicePhone).text.toString())
        screenshot(service, "customer-service")

        // Tapping the email row copies the address and shows a toast.
        service.findViewById<View>(R.id.rlServiceEmail).performClick()
        assertEquals("邮箱已复制", lastToast())
        val clip = service.getSystemService(ClipboardManager::class.java).primaryClip
        assertEquals("service@example.com", clip?.getItemAt(0)?.text?.toString())
        // The phone row opens the dialer with the number, via ACTION_DIAL, not a call.
        service.findViewById<View>(R.id.rlServicePhone).performClick()
        val dial = shadowOf(service).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:400-000-0000", dial.action to dial.dataString)
        service.findViewById<View>(R.id.rlServiceQq).performClick()
        assertEquals("您尚未安装QQ，请先安装QQ", lastToast())
        // Installing a package of that name makes the QQ row start an activity instead of the
        // toast.
        shadowOf(application.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        idle(350)
        service.findViewById<View>(R.id.rlServiceQq).performClick()
        // k%3D is the URL-encoded k= that precedes the key in the started intent's data.
        assertEquals(true, shadowOf(service).nextStartedActivity.dataString?.endsWith("k%3Dstub-qq-key"))
    }

    @Test
    fun locationOptimisationOpensAndLeadsToTheSettings() {
        val main = main()
        val screen = open<OptimizationActivity>(main, mineTab(main), R.id.tvMineLocationOption)
        assertEquals("定位优化", screen.findViewById<TextView>(R.id.tvAppBarTitle).text.toString())
        screenshot(screen, "optimization")
        screen.findViewById<View>(R.id.tvLocationSetting).performClick()
        // The first link opens the system location settings; the second opens settings with a
        // package: URI of this app.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).nextStartedActivity.action)
        screen.findViewById<View>(R.id.tvAppSetting).performClick()
        assertEquals("package:" + screen.packageName, shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun shareInviteGoesToWechatWithTheInviteLink() {
        // Cleared first, so the share read below comes from this tap alone.
        ShareAction.clearLastShare()
        val main = main()
        mineTab(main).findViewById<View>(R.id.tvMineShare).performClick()
        val shared = ShareAction.getLastShare()
        assertEquals("http://invite.example/#/?os=android&promoter=yyb&equipment=test-device", shared.url)
        assertEquals("我来邀请您成为好友", shared.title)
        // The share itself ends in the failure toast, yet its url and title were already recorded.
        assertEquals("分享失败", lastToast())
    }
}
