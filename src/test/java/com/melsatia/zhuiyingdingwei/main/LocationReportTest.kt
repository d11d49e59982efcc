/*
 * Checks that a location fix travels from the device to the own row of the 关心 tab, the map tab and
 * the server, with the battery level and charging state, and that a friend later sees it as a list
 * row and a map marker. The first test runs two sessions in a row, the own one and then the
 * friend's, each in its own MainActivity. The second test stays signed out and checks that the fix
 * only updates the local screens.
 */
package com.melsatia.zhuiyingdingwei.main

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.melsatia.zhuiyingdingwei.ScreenTest
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.friends.FriendsListFragment
import com.melsatia.zhuiyingdingwei.map.MapFragment
import com.melsatia.zhuiyingdingwei.map.MapFriendModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Location reporting: each fix reaches the tabs and the server, with the battery; a friend sees it. */
class LocationReportTest : ScreenTest() {

    @Test
    fun eachFixReachesTheTabsAndTheServerAndAFriendSeesIt() {
        befriend("13600000002", "13600000001")
        battery(64, charging = true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val care = main.get().supportFragmentManager.findFragmentByTag("care") as FriendsListFragment
        val map = main.get().supportFragmentManager.findFragmentByTag("location") as MapFragment
        idle(500)
        val now = System.currentTimeMillis()
        for ((i, latitude) in listOf(30.5728, 30.5928).withIndex()) {
            // The timestamp is now - 61_000 * (1 - i): for i = 0 the first fix is 61 s old, for i
            // = 1 the second is current.
            fixAt(latitude, 104.0668, now - 61_000 * (1 - i))
            // The takeIf on latitude waits for the report of this fix, so the previous loop's
            // report is not taken for it.
            val report = waitFor { ownReport()?.takeIf { it.latitude == latitude } }
            // 64 and 1 are the level and charging flag given to battery() above, read back from
            // the server's copy of the report.
            assertEquals(listOf(64, 1), listOf(report.energy, report.chargeState))
            // Index 1 of the care list holds the own entry, which must already show the latest
            // fix.
            assertEquals(latitude, care.viewmodel.friendModel.value!!.list!![1].latitude!!, 0.0)
        }
        // the map tab centred on the first fix only
        assertEquals(30.5728, map.requireView().findViewById<MapView>(R.id.mapView).map.cameraPosition.target.latitude, 1e-9)
        // The own session is closed before the friend signs in, so the next activity belongs to
        // the friend alone.
        main.pause().stop().destroy()

        signIn("13600000002")
        val friend = Robolectric.buildActivity(MainActivity::class.java).setup()
        val list = friend.get().findViewById<RecyclerView>(R.id.rvFriendsList)
        // the rows: header, own, the friend, "add"
        val row = waitFor { list.findViewHolderForAdapterPosition(2)?.itemView }
        // The friend's nickname, 用户0001 as the marker shows, appears cut to seven characters and
        // "...".
        assertEquals("用户000...", row.findViewById<TextView>(R.id.tvUserName).text)
        // The third child of the battery row holds the percentage text.
        assertEquals("64%", (row.findViewById<LinearLayout>(R.id.llElectricRoot).getChildAt(2) as TextView).text)
        friend.get().findViewById<android.view.View>(R.id.rbMainLocation).performClick()
        val aMap = friend.get().findViewById<MapView>(R.id.mapView).map
        val marker = waitFor { aMap.mapScreenMarkers.firstOrNull() }
        // The marker sits at the second, latest fix, not the first.
        assertEquals(30.5928, marker.position.latitude, 1e-9)
        assertEquals("用户0001", (marker.`object` as MapFriendModel.Friend).nickname)
        screenshot(friend.get(), "location-report-friend-map")
        friend.pause().stop().destroy()
    }

    /** Signed out, a fix still shows the own position in both tabs, and nothing goes to the server (a 401 would open sign-in). */
    @Test
    fun signedOutFixesStayOnTheDevice() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val care = main.get().supportFragmentManager.findFragmentByTag("care") as FriendsListFragment
        val map = main.get().supportFragmentManager.findFragmentByTag("location") as MapFragment
        idle(300)
        fixAt(26.0745, 119.2965, System.currentTimeMillis())
        // A full second after the fix leaves time for any upload to run, so the null check below
        // is meaningful.
        idle(1000)
        assertEquals(26.0745, care.viewmodel.friendModel.value!!.list!![1].latitude!!, 0.0)
        // The map's reported list holds exactly one entry, the own one.
        assertEquals(26.0745, map.viewmodel.mapFriendModel.value!!.userReportedList!!.single().latitude!!, 0.0)
        assertNull(shadowOf(application).nextStartedActivity)
        main.pause().stop().destroy()
    }
}
