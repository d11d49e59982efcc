/*
 * Checks trajectory playback, reached from a friend's card or row. A VIP viewer gets the friend's
 * header, 31 day tabs and, for yesterday, route rows pairing stays with the move between them plus
 * start and end markers on the map. A viewer without VIP gets the VIP dialog, and a friend who has
 * removed the viewer makes the server refuse the trajectory.
 */
package com.melsatia.zhuiyingdingwei.map.trajectory

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.base.constants.AppConstants
import com.amap.api.maps.MapView
import com.melsatia.base.R as BaseR
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.ScreenTest
import com.melsatia.zhuiyingdingwei.friendset.FriendSetRepository
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.main.MainActivity
import com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeActivity
import com.youth.banner.Banner
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Trajectory playback: a VIP opens a friend's day of stays and moves; without VIP the VIP dialog. */
class TrajectoryTest : ScreenTest() {

    /**
     * Keeps only the non-empty texts shown in a route row.
     */
    private fun texts(row: View) = shownTexts(row).filter { it.isNotEmpty() }

    @Test
    fun vipSeesTheHeaderTheLastMonthAndADaysStaysAndMoves() {
        befriend("13400000002", "13400000001")
        battery(64, charging = false)
        // yesterday from 08:00: a stay, a ride, a stay, a walk, a stay (two reports a place)
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -1); set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 0) }.timeInMillis
        val min = 60_000L
        // Report times are 08:00, 08:30, 09:00, 10:00, 12:00 and 12:20. The first move goes from
        // 39.9001 to 39.95 latitude, about 5.5 km in 30 min, around 11 km/h; the second from
        // 39.9502, 116.40 to 39.951, 116.43, about 2.6 km in 2 h.
        reportFrom("13400000002", Triple(39.90, 116.40, day), Triple(39.9001, 116.40, day + 30 * min),
            Triple(39.95, 116.40, day + 60 * min), Triple(39.9502, 116.40, day + 120 * min),
            Triple(39.951, 116.43, day + 240 * min), Triple(39.9511, 116.43, day + 260 * min))
        server.setVip("13400000001", true)
        signIn("13400000001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.rbMainLocation).performClick()
        val cards = main.get().findViewById<Banner<*, *>>(R.id.friendCardBanner).viewPager2.getChildAt(0) as RecyclerView
        // Card position 1 is the friend's; its tvMine01 button starts the trajectory screen.
        waitFor { cards.findViewHolderForAdapterPosition(1) }.itemView.findViewById<View>(R.id.tvMine01).performClick()
        val screen = Robolectric.buildActivity(MapTrajectoryActivity::class.java, nextStarted()).setup()
        val traj = screen.get()
        // The header shows the friend's name and the 64% set by battery() above.
        assertEquals(listOf("用户0002", "64%"), listOf(R.id.tvUserName, R.id.tvElectricTxt).map { traj.findViewById<TextView>(it).text.toString() })

        val tabs = waitFor { (traj.findViewById<MagicIndicator>(R.id.trajMagic).navigator as CommonNavigator?)?.takeIf { it.adapter.count > 0 } }
        // 31 tabs: tab 0 is today and tab 1 yesterday, each with a word and MM.dd on a second
        // line.
        assertEquals(31, tabs.adapter.count)
        val monthDay = SimpleDateFormat("MM.dd", Locale.ROOT)
        assertEquals("今天\n" + monthDay.format(System.currentTimeMillis()), (tabs.getPagerTitleView(0) as TextView).text.toString())
        assertEquals("昨天\n" + monthDay.format(day), (tabs.getPagerTitleView(1) as TextView).text.toString())
        (tabs.getPagerTitleView(1) as View).performClick()
        // Waits for the page whose DATE_KEY argument is yesterday as yyyy-MM-dd and whose list has
        // laid out both rows.
        val page = waitFor {
            traj.supportFragmentManager.fragments.filterIsInstance<RouteListFragment>()
                .firstOrNull { it.arguments?.getString(AppConstants.DATE_KEY) == SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day) }
                ?.view?.findViewById<RecyclerView>(R.id.rvRouteList)?.takeIf { it.childCount == 2 }
        }
        idle(300)
        // Row 0 runs from the first stay's start, 08:00, to the second stay's end, 10:00: 30 min
        // stay, the ride of 30 min and 5.5 km, a 1 h stay.
        assertEquals(listOf("08:00", "10:00", "未知地点", "30分钟", "骑行", "30分钟 5.5公里", "未知地点", "1小时"), texts(page.getChildAt(0)))
        // Row 1 shares that 09:00 stay, then the 2 h walk of 2.6 km and the final 20 min stay
        // ending at 12:20.
        assertEquals(listOf("09:00", "12:20", "未知地点", "1小时", "行走", "2小时 2.6公里", "未知地点", "20分钟"), texts(page.getChildAt(1)))
        assertEquals(2, traj.findViewById<MapView>(R.id.mapView).map.mapScreenMarkers.size)   // start and end of the day's line
        screenshot(traj, "trajectory")
        screen.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    /** Without VIP, 查看轨迹 on a friend's row gives the VIP dialog, whose button leads to the VIP offer. */
    @Test
    fun withoutVipTheRowGivesTheVipDialog() {
        // No setVip here, so the viewer has no VIP.
        befriend("13400000002", "13400000001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val list = main.get().findViewById<RecyclerView>(R.id.rvFriendsList)
        // Row 2 is the friend's; tvFriend01 is its 查看轨迹 action.
        waitFor { list.findViewHolderForAdapterPosition(2) }.itemView.findViewById<View>(R.id.tvFriend01).performClick()
        idle(300)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(application.getString(R.string.dialog_vip_title), dialog.findViewById<TextView>(BaseR.id.tv_dialog_title).text.toString())
        dialog.findViewById<View>(BaseR.id.tv_dialog_confirm).performClick()
        assertEquals(VipRechargeActivity::class.java.name, nextStarted().component?.className)
        main.pause().stop().destroy()
    }

    /** A friend who removed you: the screen opens from their row, and the server's refusal is shown. */
    @Test
    fun aFriendWhoRemovedYouRefusesTheTrajectory() {
        // befriend returns the second user's id, used below as the friendId to remove.
        val me = befriend("13400000002", "13400000001")
        signIn("13400000002")
        // As the friend, removes the viewer with delLocation "1" and waits for the server's answer
        // before going on.
        assertTrue(runBlocking { FriendSetRepository().delFriend(hashMapOf("friendId" to me, "delLocation" to "1")) } is NetResult.Success)
        // The viewer is made VIP so that the refusal can only come from the removal.
        server.setVip("13400000001", true)
        signIn("13400000001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val list = main.get().findViewById<RecyclerView>(R.id.rvFriendsList)
        waitFor { list.findViewHolderForAdapterPosition(2) }.itemView.findViewById<View>(R.id.tvFriend01).performClick()
        val screen = Robolectric.buildActivity(MapTrajectoryActivity::class.java, nextStarted()).setup()
        waitFor { lastToast()?.takeIf { it == "无权查看该用户的轨迹" } }
        screen.pause().stop().destroy()
        main.pause().stop().destroy()
    }
}
