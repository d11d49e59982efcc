package com.melsatia.zhuiyingdingwei

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import com.melsatia.zhuiyingdingwei.login.LoginRepository
import com.melsatia.zhuiyingdingwei.login.keepSignedIn
import com.melsatia.net.model.NetResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.io.File

/**
 * A job run from the app's own screens against the stand-in server, in-process: the app is
 * pointed at it, the device has an id and the location permission.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class JobTest {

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
    protected fun <T> waitFor(timeoutMillis: Long = 10_000, value: () -> T?): T {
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

    protected fun lastToast(): String? = ShadowToast.getLatestToast()?.let { ShadowToast.getTextOfLatestToast() }

    protected fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
