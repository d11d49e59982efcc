/*
 * Covers the ways a user leaves the signed-in state: the sign-out dialog, deleting the account, a
 * token the server drops after a second sign-in, and an HTTP 401 compared with a failed
 * connection. Stored models are read back from MMKV through stored. Repository calls go through
 * answer, so they run on the main thread as the app's own calls do. The signed-out cases end with
 * the login flag cleared and the 我的 tab showing 去登录 again.
 */
package com.melsatia.zhuiyingdingwei.login

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.melsatia.net.model.MineModel
import com.melsatia.net.model.NetResult
import com.melsatia.net.model.UserModel
import com.melsatia.zhuiyingdingwei.ScreenTest
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.friends.FriendsListFragment
import com.melsatia.zhuiyingdingwei.main.MainActivity
import com.melsatia.zhuiyingdingwei.mine.MineRepository
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.melsatia.base.R as BaseR

/** Leaving: sign out, delete the account, and a sign-in the server no longer takes. */
class AccountTest : ScreenTest() {

    private fun stored(key: String, type: Class<out android.os.Parcelable>) = MMKV.defaultMMKV().decodeParcelable(key, type)

    /** The answer of [call] made from the main thread (a warn code is handed to the listener there). */
    private fun <T> answer(call: suspend () -> T): T {
        // answer launches call in MainScope and waits until result is set. A call whose answer is
        // null is never seen as done.
        var result: T? = null
        MainScope().launch { result = call() }
        return waitFor { result }
    }

    @Test
    fun signOutClearsTheUserAndTurnsTheTabsSignedOut() {
        signIn("13700137000")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        fix(31.2304, 121.4737)
        val mine = mineTab(main)
        waitFor { mine.findViewById<TextView>(R.id.tvUserName).text.toString().takeIf { it == "用户7000" } }
        val out = mine.findViewById<View>(R.id.tvOutLog)

        // 取消 keeps the user
        out.performClick()
        // In this dialog the confirm button keeps the user signed in and the cancel button signs
        // out, as the two taps show.
        lastDialog().findViewById<View>(BaseR.id.tv_dialog_confirm).performClick()
        assertTrue(UserModel.isLogin())
        idle(350)
        out.performClick()
        lastDialog().findViewById<View>(BaseR.id.tv_dialog_cancel).performClick()
        idle(300)

        assertNull(stored("USER_MODEL", UserModel::class.java))
        assertNull(stored("MINE_MODEL", MineModel::class.java))
        assertEquals("去登录", mine.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals(View.INVISIBLE, out.visibility)
        // the friend list is the device's own position only
        val friends = main.supportFragmentManager.findFragmentByTag("care") as FriendsListFragment
        // Signed out, the list has no totalRow, and its entry at index 1 carries the fix fed
        // above, so the list is built from the device's own position.
        val list = friends.viewmodel.friendModel.value!!
        assertNull(list.totalRow)
        assertEquals(31.2304, list.list!![1].latitude!!, 1e-9)
        controller.pause().stop().destroy()
    }

    @Test
    fun deletingTheAccountSignsOutAndTheOldTokenIsRefused() {
        signIn("13700137001")
        val old = stored("USER_MODEL", UserModel::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val mine = mineTab(controller.get())
        mine.findViewById<View>(R.id.tvMineUnRegister).performClick()
        val dialog = lastDialog()
        // In the deletion dialog the cancel button carries the confirming label, and that is the
        // button tapped.
        assertEquals("确认注销", dialog.findViewById<TextView>(BaseR.id.tv_dialog_cancel).text.toString())
        dialog.findViewById<View>(BaseR.id.tv_dialog_cancel).performClick()

        assertEquals("账号已注销", waitFor { lastToast() })
        assertFalse(UserModel.isLogin())
        assertEquals("去登录", mine.findViewById<TextView>(R.id.tvUserName).text.toString())
        // Writing the old user back makes the next call send the deleted account's token. The
        // server answers that call with warn code -5.
        MMKV.defaultMMKV().encode("USER_MODEL", old)
        assertEquals(-5, (answer { MineRepository().getMyByUser() } as NetResult.Warn).code)
        controller.pause().stop().destroy()
    }

    @Test
    fun aTokenTheServerDroppedSignsTheUserOut() {
        signIn("13600136000")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // runBlocking makes the second sign-in at once. Its new token replaces this device's token
        // on the server, while the app still holds the old one.
        runBlocking {   // signed in elsewhere: the server drops this device's token …
            LoginRepository().run {
                getSmsCode("""{"phone":"13600136000"}""")
                loginAndRegister("""{"phone":"13600136000","code":"${server.smsCode("13600136000")}"}""")
            }
        }
        // … and the next call of the app answers -5, which MainActivity's listener gets
        val mine = mineTab(main)
        assertEquals("登录已失效，请重新登录", waitFor { lastToast() })
        assertFalse(UserModel.isLogin())
        waitFor { mine.findViewById<TextView>(R.id.tvUserName).text.toString().takeIf { it == "去登录" } }
        controller.pause().stop().destroy()
    }

    @Test
    fun onlyAnHttp401OpensTheSignInScreen() {
        // With nobody signed in, the call is refused. It yields the network error message and
        // starts LoginActivity with FLAG_ACTIVITY_NEW_TASK.
        val refused = answer { MineRepository().getMyByUser() } as NetResult.Error
        assertEquals("网络连接错误，请检查网络", refused.exception.message)
        val intent = nextStarted()
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // A port with no server gives a connection failure instead of a 401. That failure gets the
        // server error message and starts no screen.
        System.setProperty("app.baseUrl", "http://127.0.0.1:1/")   // no server there
        val failed = answer { MineRepository().getMyByUser() } as NetResult.Error
        assertEquals("服务器连接错误，请稍后重试", failed.exception.message)
        assertNull(shadowOf(application).nextStartedActivity)
    }
}
