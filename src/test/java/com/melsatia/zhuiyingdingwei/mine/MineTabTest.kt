/*
 * Checks the 我的 tab in both account states. Signed in, the nickname and the VIP badge come from
 * the server and the edit control shows; signed out, the name reads 去登录 and each of three account
 * views starts the sign-in screen. The helper records the MainActivity controller so that it is
 * torn down after each test.
 */
package com.melsatia.zhuiyingdingwei.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melsatia.zhuiyingdingwei.ScreenTest
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.login.LoginActivity
import com.melsatia.zhuiyingdingwei.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The 我的 tab: the signed-in user's data from the server; signed out, every account action signs in. */
class MineTabTest : ScreenTest() {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun destroy() {
        // Null when a test fails before opening the main screen.
        controller?.pause()?.stop()?.destroy()
    }

    private fun mineTab(): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
        return main to mineTab(main)
    }

    /**
     * The resource id the ImageView's drawable was created from, read through its shadow.
     */
    private fun drawableOf(view: View, id: Int) = shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun signedInTheTabShowsNicknameAndVipStateFromTheServer() {
        signIn("13900000801")
        // VIP is set on the server after sign-in but before the tab opens, so the tab must read it
        // from the server.
        server.setVip("13900000801", true)
        val (main, tab) = mineTab()
        val name = tab.findViewById<TextView>(R.id.tvUserName)
        waitFor { drawableOf(tab, R.id.ivVipState).takeIf { it == R.mipmap.ic_vip_xf } }
        assertEquals("用户0801", name.text.toString())
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.tvEdit1111).visibility)
        screenshot(main, "mine-tab-vip")
    }

    @Test
    fun signedOutTheTabShowsGoSignInAndEveryAccountActionSignsIn() {
        val (main, tab) = mineTab()
        assertEquals("去登录", tab.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals(View.INVISIBLE, tab.findViewById<View>(R.id.tvOutLog).visibility)
        assertEquals(R.mipmap.ic_recharge_vip, drawableOf(tab, R.id.ivVipState))
        screenshot(main, "mine-tab-signed-out")
        // Each tap starts one activity, and nextStartedActivity takes it off the queue, so every
        // view is checked on its own.
        for (id in listOf(R.id.ivVipState, R.id.ivVipTopBg, R.id.clMineRoot)) {
            tab.findViewById<View>(id).performClick()
            val next = waitFor { shadowOf(main).nextStartedActivity }
            assertEquals(LoginActivity::class.java.name, next.component?.className)
        }
    }
}
