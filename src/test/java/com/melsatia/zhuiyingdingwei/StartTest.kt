package com.melsatia.zhuiyingdingwei

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.RadioButton
import com.melsatia.base.BaseCleanFragment
import com.melsatia.zhuiyingdingwei.friends.FriendsListFragment
import com.melsatia.zhuiyingdingwei.main.MainActivity
import com.melsatia.zhuiyingdingwei.map.MapFragment
import com.melsatia.zhuiyingdingwei.mine.MineFragment
import com.melsatia.zhuiyingdingwei.splash.ConfigModel
import com.melsatia.zhuiyingdingwei.splash.SplashActivity
import com.melsatia.zhuiyingdingwei.utils.LocationUtils
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.StubServer
import java.io.File

/**
 * The start job, and the README's start command: the stand-in server runs in-process, the
 * launcher starts, leads to the main screen with its three tabs, and each screen reached is saved
 * as target/screens/<name>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty("app.baseUrl", server.baseUrl())
        val application = RuntimeEnvironment.getApplication()
        // a device has an id (the request headers carry it)
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "start-test-device")
        shadowOf(application)
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    @Test
    fun launcherLeadsToTheMainScreenWithThreeTabs() {
        val application = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        screenshot(splash, "splash")

        // the start-up calls answer, then the main screen opens
        val next = waitFor { shadowOf(application).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        val config = MMKV.defaultMMKV().decodeParcelable("CONFIG_MODEL", ConfigModel::class.java)
        assertEquals(60, config?.reportingInterval)
        assertEquals("400-000-0000", config?.customerPhone)
        assertEquals(1, server.counted("open:-"))

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle(500)
        val pages = main.supportFragmentManager.fragments.filterIsInstance<BaseCleanFragment>()
        val tabs = listOf(R.id.rbMainCare, R.id.rbMainLocation, R.id.rbMainMine).map { main.findViewById<RadioButton>(it) }
        assertEquals(listOf("关心", "定位", "我的"), tabs.map { it.text.toString() })
        assertEquals(
            listOf(FriendsListFragment::class.java, MapFragment::class.java, MineFragment::class.java),
            pages.map { it.javaClass }
        )
        assertTrue(pages[0].isVisible)

        // the own position (a GPS fix) reaches the pages through LocationUtils
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9087; longitude = 116.3975; time = System.currentTimeMillis() }
        shadowOf(main.getSystemService(LocationManager::class.java)).simulateLocation(fix)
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
    }

    /** Runs the main looper (and lets network answers come in) until [value] gives something. */
    private fun <T> waitFor(timeoutMillis: Long = 10_000, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "nothing after $timeoutMillis ms" }
            Thread.sleep(20)
        }
    }

    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        waitFor { if (System.currentTimeMillis() >= end) true else null }
    }

    private fun screenshot(activity: Activity, name: String) {
        val view: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
