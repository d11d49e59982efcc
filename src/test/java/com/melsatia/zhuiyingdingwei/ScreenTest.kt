package com.melsatia.zhuiyingdingwei

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base.dialog.CommonDialog
import app.net.common.ErrorDispatcher
import com.melsatia.zhuiyingdingwei.login.LoginRepository
import com.melsatia.zhuiyingdingwei.login.keepSignedIn
import com.melsatia.zhuiyingdingwei.main.MainActivity
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.friends.FriendsListRepository
import com.melsatia.zhuiyingdingwei.friends.FriendsModel
import com.melsatia.zhuiyingdingwei.map.MapRepository
import com.melsatia.zhuiyingdingwei.mine.msg.MsgRepository
import com.melsatia.zhuiyingdingwei.utils.LocationUtils
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.io.File

/**
 * A test run through the app's own screens against the stand-in server, in-process: the app is
 * pointed at it, the device has an id and the location permission.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class ScreenTest {

    protected lateinit var server: StubServer
    protected val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("app.baseUrl", server.baseUrl())
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        shadowOf(application)
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("app.baseUrl")
        // screens a test left open must not hear the next test's events or fixes
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (subscribers.get(EventBus.getDefault()) as Map<*, *>).keys.toList().forEach { EventBus.getDefault().unregister(it) }
        LocationUtils.get().stop()
        ErrorDispatcher.listener = null
    }

    /** Signs [phone] in through the app's own SMS path (a new number registers); gives the user id. */
    protected fun signIn(phone: String): String = runBlocking {
        val repository = LoginRepository()
        repository.getSmsCode("""{"phone":"$phone"}""")
        val result = repository.loginAndRegister("""{"phone":"$phone","code":"${server.smsCode(phone)}"}""")
        val user = (result as NetResult.Success).data
        check(repository.keepSignedIn(user))
        user!!.user!!.id!!
    }

    /** Runs the main looper (and lets network answers come in) until [value] gives something. */
    protected fun <T> waitFor(timeoutMillis: Long = 20_000, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "nothing after $timeoutMillis ms" }
            Thread.sleep(20)
        }
    }

    protected fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        waitFor { if (System.currentTimeMillis() >= end) true else null }
    }

    /** The device reports this position (the location stand-in hands it on). */
    protected fun fix(latitude: Double, longitude: Double) {
        val location = Location(LocationManager.GPS_PROVIDER)
        location.latitude = latitude
        location.longitude = longitude
        location.time = System.currentTimeMillis()
        shadowOf(application.getSystemService(LocationManager::class.java)).simulateLocation(location)
    }

    /** Like [fix], taken at [time]: the location service hands on only fixes a report interval (60 s) apart. */
    protected fun fixAt(latitude: Double, longitude: Double, time: Long) {
        val location = Location(LocationManager.GPS_PROVIDER)
        location.latitude = latitude
        location.longitude = longitude
        location.time = time
        location.elapsedRealtimeNanos = time * 1_000_000
        shadowOf(application.getSystemService(LocationManager::class.java)).simulateLocation(location)
    }

    /** The device's battery: [level] %, charging or not. */
    protected fun battery(level: Int, charging: Boolean) {
        application.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_STATUS, if (charging) BatteryManager.BATTERY_STATUS_CHARGING else BatteryManager.BATTERY_STATUS_DISCHARGING))
    }

    /** [asker] asks [phone] to be friends and [phone] agrees, through the app's repositories; [phone] stays signed in (its id is given). */
    protected fun befriend(asker: String, phone: String): String {
        signIn(phone)
        signIn(asker)
        runBlocking { MapRepository().addUserFriendApply(hashMapOf("phoneNum" to phone)) }
        val id = signIn(phone)
        runBlocking {
            val list = (MsgRepository().getMessageNotifyList(hashMapOf("pageSize" to 10, "pageNum" to 1)) as NetResult.Success).data!!.list
            MsgRepository().addUserFriendApplyRefuseOrConsent(hashMapOf("id" to list.first { it.notifyType == "1" }.id, "isConsent" to "1"))
        }
        return id
    }

    /** The signed-in user's latest report as the server has it (the own row of the friend list). */
    protected fun ownReport(): FriendsModel.Friend? =
        (runBlocking { FriendsListRepository().getFriendsList(hashMapOf("pageSize" to 10, "pageNum" to 1)) } as? NetResult.Success)
            ?.data?.list?.firstOrNull()

    /** [phone] signs in and its main screen reports these fixes (latitude, longitude, time), each until the server has it. */
    protected fun reportFrom(phone: String, vararg fixes: Triple<Double, Double, Long>) {
        signIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        for ((latitude, longitude, time) in fixes) {
            fixAt(latitude, longitude, time)
            waitFor { ownReport()?.takeIf { it.latitude == latitude && it.longitude == longitude } }
        }
        main.pause().stop().destroy()
    }

    protected fun lastToast(): String? = ShadowToast.getLatestToast()?.let { ShadowToast.getTextOfLatestToast() }

    /** Shows the 我的 tab of [main]; gives its view. */
    protected fun mineTab(main: MainActivity): View {
        idle(300)
        main.findViewById<View>(R.id.rbMainMine).performClick()
        idle(300)
        return main.supportFragmentManager.findFragmentByTag("mine")!!.requireView()
    }

    /** Destroys the view of [fragment] and makes it again, the fragment staying (detach, attach). */
    protected fun remakeView(main: MainActivity, fragment: Fragment) {
        main.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        main.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        idle(300)
    }

    /** The rows of the 关心 tab of [main]: the header, the own row, the friends, the "add" row. */
    protected fun friendRows(main: MainActivity): RecyclerView =
        main.supportFragmentManager.findFragmentByTag("care")!!.requireView().findViewById(R.id.rvFriendsList)

    /** The texts [view] shows, its children's in layout order. */
    protected fun shownTexts(view: View): List<String> = when {
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView && view.isShown -> listOf(view.text.toString())
        else -> emptyList()
    }

    protected fun lastDialog(): CommonDialog = ShadowDialog.getLatestDialog() as CommonDialog

    /** The next screen the app started. */
    protected fun nextStarted(): Intent = waitFor { shadowOf(application).nextStartedActivity }

    protected fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
