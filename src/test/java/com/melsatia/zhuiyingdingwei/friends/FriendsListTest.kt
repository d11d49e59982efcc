package com.melsatia.zhuiyingdingwei.friends

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melsatia.net.model.UserModel
import com.melsatia.zhuiyingdingwei.ScreenTest
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.login.LoginActivity
import com.melsatia.zhuiyingdingwei.main.MainActivity
import com.melsatia.zhuiyingdingwei.main.MainRepository
import com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryActivity
import com.melsatia.zhuiyingdingwei.mine.help.HelpActivity
import com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeActivity
import com.melsatia.zhuiyingdingwei.utils.LocationUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The 关心 tab: the own row, the friends' latest reports page by page, the red dot, SOS and 查看轨迹. */
class FriendsListTest : ScreenTest() {

    private fun row(main: MainActivity, position: Int) = friendRows(main).findViewHolderForAdapterPosition(position)!!.itemView

    /** A fix a step from the last one (the list takes in only fixes that moved). */
    private fun fixAStepAway() = fix((LocationUtils.get().lastLocation?.latitude ?: 30.259) + 0.0001, 120.15)

    private fun rowsOnceThere(main: MainActivity, count: Int) =
        waitFor { friendRows(main).adapter!!.itemCount.takeIf { it == count } }.also { idle(100) }

    @Test
    fun ownRowFirstThenEachFriendsLatestReportPageByPage() {
        val me = "13700000000"
        for (i in 1..11) befriend(me, "137000000%02d".format(i))
        signIn("13700000001")
        runBlocking { MainRepository().trackReported(hashMapOf("latitude" to 30.2593, "longitude" to 120.1517, "location" to "断桥残雪", "energy" to 55)) }
        UserModel.logOut()
        battery(80, false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()

        // signed out: the own row alone, from the current position
        fixAStepAway()
        rowsOnceThere(main, 3)
        val own = shownTexts(row(main, 1))
        assertEquals(listOf("我", "本机"), own.take(2))
        assertTrue(own[2].matches(Regex("\\d\\d:\\d\\d")) && "80%" in own)

        // signed in: the own row, then the first page of friends (11 answers unread: the red dot)
        signIn(me)
        rowsOnceThere(main, 12)
        assertEquals(listOf("我", "本机"), shownTexts(row(main, 1)).take(2))
        assertTrue(shownTexts(row(main, 2)).containsAll(listOf("55%", "断桥残雪")))
        assertNotNull(row(main, 2).findViewById<ImageView>(R.id.ivElectricAmount).drawable)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.vBot).visibility)
        val refresh = main.findViewById<SmartRefreshLayout>(R.id.smartLayout)
        assertTrue(refresh.autoLoadMore())
        rowsOnceThere(main, 14)
        assertTrue(refresh.autoRefresh())
        rowsOnceThere(main, 12)

        UserModel.logOut()
        rowsOnceThere(main, 3)
        assertEquals(View.GONE, main.findViewById<View>(R.id.vBot).visibility)
        controller.pause().stop().destroy()
    }

    /** [me] (a friend of 13700000031) taps [button] signed out, without VIP (taking the VIP offer) and as a VIP. */
    private fun tapAsEveryone(me: String, button: (MainActivity) -> View): List<Intent> {
        befriend(me, "13700000031")
        UserModel.logOut()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        fixAStepAway()
        rowsOnceThere(main, 3)
        button(main).performClick()
        val signedOut = nextStarted()
        signIn(me)
        rowsOnceThere(main, 4)
        idle(400)
        button(main).performClick()
        assertEquals("开通会员", lastDialog().titleView.text.toString())
        lastDialog().confirmView.performClick()
        val notVip = nextStarted()
        server.setVip(me, true)
        signIn(me)
        idle(400)
        button(main).performClick()
        val vip = nextStarted()
        controller.pause().stop().destroy()
        return listOf(signedOut, notVip, vip)
    }

    @Test
    fun sosAsksToSignInOffersVipOrOpensTheSosScreen() {
        val started = tapAsEveryone("13700000030") { it.findViewById(R.id.ivSos) }
        assertEquals(listOf(LoginActivity::class.java.name, VipRechargeActivity::class.java.name, HelpActivity::class.java.name),
            started.map { it.component!!.className })
    }

    @Test
    fun trajectoryAsksToSignInOffersVipOrShowsTheFriendsTrack() {
        val friendId = signIn("13700000031")
        // signed out only the own row is there, in the same place as the friend's row later
        val started = tapAsEveryone("13700000032") {
            row(it, if (UserModel.isLogin()) 2 else 1).findViewById<TextView>(R.id.tvFriend01)
        }
        assertEquals(listOf(LoginActivity::class.java.name, VipRechargeActivity::class.java.name, MapTrajectoryActivity::class.java.name),
            started.map { it.component!!.className })
        assertEquals(friendId, started[2].getStringExtra("USER_ID"))
    }
}
