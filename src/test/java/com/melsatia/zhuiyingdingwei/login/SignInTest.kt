/*
 * Taps the 我的 tab's header and follows both sign-in paths. With no line number on the device,
 * LoginActivity opens and is driven field by field. With a number set on the TelephonyManager
 * shadow, the user is signed in with no screen at all. Afterwards the test checks USER_MODEL in
 * MMKV, the nickname on the tab, and the friend list's total.
 */
package com.melsatia.zhuiyingdingwei.login

import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melsatia.net.model.UserModel
import com.melsatia.zhuiyingdingwei.ScreenTest
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.friends.FriendsListFragment
import com.melsatia.zhuiyingdingwei.main.MainActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Signing in from the 我的 tab: one-key with the device's line number, else with an SMS code. */
class SignInTest : ScreenTest() {

    @Test
    fun withoutALineNumberTheSmsCodeSignsIn() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val mine = mineTab(main)
        mine.findViewById<View>(R.id.clMineRoot).performClick()

        // the carrier has no number for this device: the SMS screen opens
        val intent = nextStarted()
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        val screen = login.get()
        val phone = screen.findViewById<EditText>(R.id.etPhone)
        val code = screen.findViewById<EditText>(R.id.etCode)
        val getCode = screen.findViewById<TextView>(R.id.tvGetCode)
        val signIn = screen.findViewById<TextView>(R.id.tvLogin)

        // the screen's own check answers at once, before any request
        getCode.performClick()
        assertEquals("请输入手机号", lastToast())
        idle(350)
        phone.setText("1380013800")
        getCode.performClick()
        assertEquals("请输入正确的手机号", lastToast())
        // The server holds no code for the ten-digit number, so the screen refused it before any
        // request was sent.
        assertNull(server.smsCode("1380013800"))

        idle(350)
        phone.setText("13800138000")
        getCode.performClick()
        // Waits until the server holds a code for this number. That code is the only one that
        // signs in below.
        val sent = waitFor { server.smsCode("13800138000") }
        waitFor { lastToast()?.takeIf { it == "验证码已发送" } }
        assertFalse(getCode.isEnabled)   // counting down

        // Any code other than the sent one is wrong. Choosing between two fixed codes guarantees a
        // mismatch whatever the server sent.
        code.setText(if (sent == "000000") "000001" else "000000")
        signIn.performClick()
        // The wait skips the earlier 验证码已发送 toast, so it catches the answer to this sign-in.
        assertEquals("验证码错误", waitFor { lastToast()?.takeIf { it != "验证码已发送" } })
        // A wrong code must leave the user signed out and the screen open.
        assertFalse(UserModel.isLogin() || screen.isFinishing)

        idle(350)
        code.setText(sent)
        signIn.performClick()
        waitFor { screen.isFinishing.takeIf { it } }
        assertEquals("登录成功", lastToast())
        val stored = MMKV.defaultMMKV().decodeParcelable("USER_MODEL", UserModel::class.java)
        assertTrue(stored?.user?.token?.isNotEmpty() == true)

        // {"IS_LOGIN": true} reached the tabs: my nickname, and the friend list the server gives only with the token
        waitFor { mine.findViewById<TextView>(R.id.tvUserName).text.toString().takeIf { it == "用户8000" } }
        val friends = main.supportFragmentManager.findFragmentByTag("care") as FriendsListFragment
        // A totalRow of 1 shows that the friend list was reloaded with the token after signing in.
        assertEquals(1, waitFor { friends.viewmodel.friendModel.value?.totalRow })
        screenshot(main, "mine-signed-in")
        login.destroy()
        controller.pause().stop().destroy()
    }

    @Test
    fun oneKeySignsInWithTheDevicesLineNumber() {
        // Setting a line number on the shadow TelephonyManager is what sends the header tap down
        // the one-key path.
        shadowOf(application.getSystemService(TelephonyManager::class.java)).setLine1Number("13900139000")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val mine = mineTab(controller.get())
        mine.findViewById<View>(R.id.clMineRoot).performClick()

        waitFor { mine.findViewById<TextView>(R.id.tvUserName).text.toString().takeIf { it == "用户9000" } }
        assertTrue(UserModel.isLogin())
        // No activity was started, so the one-key path signed in without LoginActivity.
        assertNull(shadowOf(application).nextStartedActivity)
        controller.pause().stop().destroy()
    }
}
