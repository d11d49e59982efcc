package com.melsatia.zhuiyingdingwei.map

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.bumptech.glide.Glide
import com.melsatia.net.model.UserModel
import com.melsatia.zhuiyingdingwei.ScreenTest
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.friendset.FriendSetRepository
import com.melsatia.zhuiyingdingwei.friendset.FriendSetVM
import com.melsatia.zhuiyingdingwei.main.MainActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The 定位 tab: own position, the friends' markers and cards, and the events that reload or clear it. */
class MapTabTest : ScreenTest() {

    private lateinit var aMap: AMap
    private lateinit var banner: Banner<*, *>

    /** Signs in [phone], opens the main screen, fixes the own position and shows the map tab. */
    private fun openMapTab(phone: String, latitude: Double, longitude: Double): ActivityController<MainActivity> {
        signIn(phone)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        aMap = main.findViewById<MapView>(R.id.mapView).map
        banner = main.findViewById(R.id.friendCardBanner)
        idle(300)
        fixAt(latitude, longitude, System.currentTimeMillis())
        waitFor { aMap.cameraPosition.target.takeIf { it.latitude == latitude && it.longitude == longitude } }
        main.findViewById<View>(R.id.rbMainLocation).performClick()
        waitFor { banner.realCount.takeIf { it == 2 } }
        return controller
    }

    /** 13500000001 on the map tab, with a friend who reported at 22.5431, 114.0579; waits for the friend's marker. */
    private fun openWithAReportedFriend(): ActivityController<MainActivity> {
        befriend("13500000002", "13500000001")
        reportFrom("13500000002", Triple(22.5431, 114.0579, System.currentTimeMillis() - 120_000))
        val controller = openMapTab("13500000001", 22.5331, 114.1279)
        waitFor { aMap.mapScreenMarkers.singleOrNull() }
        return controller
    }

    private fun target() = aMap.cameraPosition.target.let { it.latitude to it.longitude }

    @Test
    fun markersAndCardsFollowTheCameraAndTheEvents() {
        val controller = openWithAReportedFriend()
        val main = controller.get()
        val marker = aMap.mapScreenMarkers.single()   // the friend's, not the own one
        assertEquals(22.5431 to 114.0579, marker.position.latitude to marker.position.longitude)
        val cards = banner.viewPager2.getChildAt(0) as RecyclerView
        val names = (0..1).map { waitFor { cards.findViewHolderForAdapterPosition(it) }.itemView.findViewById<TextView>(R.id.tvUserName).text }
        assertEquals(listOf("我", "用户000..."), names)   // a long name is cut
        screenshot(main, "map-tab")

        aMap.clickMarker(marker)
        idle(300)
        assertEquals(1, banner.currentItem)
        assertEquals(22.5431 to 114.0579, target())
        main.findViewById<View>(R.id.ivMapMineLoaction).performClick()
        assertEquals(22.5331 to 114.1279, target())

        // signed out: only the own card, no marker; signed in again: reloaded
        UserModel.logOut()
        waitFor { banner.realCount.takeIf { it == 1 } }
        assertTrue(aMap.mapScreenMarkers.isEmpty())
        signIn("13500000001")
        waitFor { aMap.mapScreenMarkers.singleOrNull() }
        assertEquals(2, banner.realCount)

        // the friend removed from the settings screen: REFRESH_MAP reloads the map without them
        FriendSetVM(FriendSetRepository()).delFriend((marker.`object` as MapFriendModel.Friend).userId, "1")
        waitFor { banner.realCount.takeIf { it == 1 } }
        assertTrue(aMap.mapScreenMarkers.isEmpty())
        controller.pause().stop().destroy()
    }

    /** Friends loaded again while avatars load, a card picked before any marker, the tab's view made again: one marker a friend, on the map shown. */
    @Test
    fun eachFriendHasOneMarkerOnTheMapShown() {
        val controller = openWithAReportedFriend()
        val main = controller.get()
        val fragment = main.supportFragmentManager.findFragmentByTag("location") as MapFragment
        val overlay = MapOverlay(aMap, main)
        overlay.startJumpAnimation(1)
        overlay.friends = fragment.viewmodel.mapFriendModel.value!!.userReportedList!!
        Glide.get(main).clearMemory()
        overlay.onCreate()
        overlay.onCreate()
        idle(1000)
        assertEquals(1, overlay.markers.size)

        remakeView(main, fragment)
        val shown = main.findViewById<MapView>(R.id.mapView).map
        assertNotSame(aMap, shown)
        val marker = waitFor { shown.mapScreenMarkers.singleOrNull() }
        assertEquals(22.5431 to 114.0579, marker.position.latitude to marker.position.longitude)
        controller.pause().stop().destroy()
    }

    /** A friend who has never reported: a card, no marker, and selecting the card leaves the camera where it is. */
    @Test
    fun aFriendWithoutAReportHasACardButNoMarker() {
        befriend("13500000002", "13500000001")
        val controller = openMapTab("13500000001", 23.1291, 113.2644)
        idle(500)
        val before = target()
        banner.currentItem = 1
        idle(300)
        assertEquals(1, banner.currentItem)
        assertEquals(before, target())
        assertTrue(aMap.mapScreenMarkers.isEmpty())
        controller.pause().stop().destroy()
    }
}
