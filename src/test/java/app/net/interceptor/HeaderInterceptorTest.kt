/*
 * Robolectric tests of the headers that HeaderInterceptor adds. Each request goes through a client
 * whose second interceptor records the request and answers 200 without using the network, so the
 * test sees the request as HeaderInterceptor left it. setUp gives the device the ANDROID_ID
 * "device-1". Signed out, the device id serves as both oaid and equipment; with a user and an OAID
 * stored in MMKV, their values are sent instead.
 */
package app.net.interceptor

import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.melsatia.net.model.UserModel
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeaderInterceptorTest {

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    /** Sends a request through the interceptor and returns it as it would leave the app. */
    private fun sent(): Request {
        // Assigned from inside the interceptor lambda, so it must be a var captured by the
        // closure.
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor { chain ->
                sent = chain.request()
                // The made-up response ends the chain here, so no connection to localhost is ever
                // opened.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body("{}".toResponseBody()).build()
            }
            .build()
        // Closing releases the response body; the test needs only the recorded request.
        client.newCall(Request.Builder().url("http://localhost/api").build()).execute().close()
        // Fails with a NullPointerException if the recording interceptor never ran.
        return sent!!
    }

    @Test
    fun signedOutRequestsCarryNoTokenAndTheDeviceIdAsOaid() {
        val request = sent()
        assertNull(request.header("token"))
        assertEquals("device-1", request.header("oaid"))
        assertEquals("device-1", request.header("equipment"))
    }

    @Test
    fun storedUserAndOaidAreSent() {
        // The user's second field, "token-7", is the value expected in the token header.
        MMKV.defaultMMKV().encode("USER_MODEL", UserModel(UserModel.User("7", "token-7")))
        MMKV.defaultMMKV().encode("OAID", "oaid-1")
        val request = sent()
        assertEquals("token-7", request.header("token"))
        assertEquals("oaid-1", request.header("oaid"))
    }
}
