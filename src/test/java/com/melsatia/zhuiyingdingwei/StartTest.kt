/*
 * Drives a cold start through Robolectric: SplashActivity is set up, its start-up calls answer,
 * and it finishes after naming MainActivity as the next activity, which is then built from that
 * same intent. Between the two screens the test checks the config stored in MMKV and the server's
 * count of openings. On the main screen the pages are found through the fragment manager, a GPS
 * fix is fed in, and the tabs are switched once by an EventBus map and once by a click. Each
 * screenshot is taken only after idling, so it shows the settled layout.
 */
package com.melsatia.zhuiyingdingwei

import android.widget.RadioButton
import com.melsatia.base.BaseCleanFragment
import com.melsatia.net.model.MineModel
import com.melsatia.zhuiyingdingwei.friends.FriendsListFragment
import com.melsatia.zhuiyingdingwei.main.MainActivity
import com.melsatia.zhuiyingdingwei.map.MapFragment
import com.melsatia.zhuiyingdingwei.mine.MineFragment
import com.melsatia.zhuiyingdingwei.splash.ConfigModel
import com.melsatia.zhuiyingdingwei.splash.SplashActivity
import com.melsatia.zhuiyingdingwei.utils.LocationUtils
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starting the app, and the README's start command: the stand-in server runs in-process, the
 * launcher starts, leads to the main screen with its three tabs, and each screen reached is saved
 * as target/screens/<name>.png.
 */
class StartTest : ScreenTest() {

    @Test
    fun launcherLeadsToTheMainScreenWithThreeTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        screenshot(splash, "splash")

        // the start-up calls answer, then the main screen opens
        val next = waitFor { shadowOf(application).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        val config = MMKV.defaultMMKV().decodeParcelable("CONFIG_MODEL", ConfigModel::class.java)
        assertEquals(60, config?.reportingInterval)
        assertEquals("400-000-0000", config?.customerPhone)
        // When nobody is signed in, the opening is counted under "-". The second test checks the
        // same count under the user's id.
        assertEquals(1, server.counted("open:-"))

        // MainActivity is built from the intent the splash screen started, so any extras the
        // splash put there reach the main screen.
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = controller.get()
        idle(500)
        // The pages are read in fragment-manager order. The list check below therefore also fixes
        // the order care, location, mine, which the later pages[0], pages[1] and pages[2] checks
        // rely on.
        val pages = main.supportFragmentManager.fragments.filterIsInstance<BaseCleanFragment>()
        val tabs = listOf(R.id.rbMainCare, R.id.rbMainLocation, R.id.rbMainMine).map { main.findViewById<RadioButton>(it) }
        assertEquals(listOf("关心", "定位", "我的"), tabs.map { it.text.toString() })
        assertEquals(
            listOf(FriendsListFragment::class.java, MapFragment::class.java, MineFragment::class.java),
            pages.map { it.javaClass }
        )
        assertTrue(pages[0].isVisible)

        // the own position (a GPS fix) reaches the pages through LocationUtils
        fix(39.9087, 116.3975)
        assertEquals(39.9087, waitFor { LocationUtils.get().lastLocation }.latitude, 1e-9)
        idle(300)
        screenshot(main, "main-care")

        // {"PAGE_2": …} switches to the map tab; a tap on 我的 to the mine tab
        EventBus.getDefault().post(hashMapOf<String, Any?>("PAGE_2" to "PAGE_2"))
        idle(300)
        assertTrue(pages[1].isVisible && !pages[0].isVisible)
        screenshot(main, "main-location")
        tabs[2].performClick()
        idle(300)
        assertTrue(pages[2].isVisible && !pages[1].isVisible)
        screenshot(main, "main-mine")
        controller.pause().stop().destroy()
    }

    @Test
    fun aSignedInStartRecordsTheOpeningUnderTheUserAndKeepsMyData() {
        val id = signIn("13400134000")
        // The cached MINE_MODEL is removed first, which proves that the start-up itself fetches
        // the user's data again and stores it.
        MMKV.defaultMMKV().removeValueForKey("MINE_MODEL")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, waitFor { shadowOf(application).nextStartedActivity }.component?.className)
        assertEquals(1, server.counted("open:$id"))
        assertEquals("用户4000", MMKV.defaultMMKV().decodeParcelable("MINE_MODEL", MineModel::class.java)?.userInformation?.nickname)
        splash.pause().stop().destroy()
    }
}
