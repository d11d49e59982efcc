/*
 * Tests BaseRepository's mapping of server replies and failed calls to NetResult. Code 0 gives
 * Success with the data. The codes -5, 302, 880 and 888 give Warn and reach
 * ErrorDispatcher.listener in the order they came. Any other code gives an Error holding an
 * ApiException with the server's message and code. callRequest turns a timeout, an HTTP error and
 * any other exception into three different network texts.
 */
package app.net.repository

import android.os.Looper
import app.net.common.ApiException
import app.net.common.ErrorDispatcher
import app.net.listener.ErrorCodeListener
import com.melsatia.net.model.BaseModel
import com.melsatia.net.model.NetResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {

    private val repository = BaseRepository()

    @After
    fun tearDown() {
        // Clears the global listener, so one test's listener does not collect codes from another
        // test.
        ErrorDispatcher.listener = null
    }

    /** handleResponse posts warn codes to the main thread, so it runs off it while the test idles the main looper. */
    private fun <T> handle(model: BaseModel<T?>): NetResult<T> {
        // Runs off the test thread, so that thread stays free to run the main looper while
        // handleResponse works.
        val result = GlobalScope.async(Dispatchers.Default) { repository.handleResponse(model) }
        val deadline = System.currentTimeMillis() + 5000
        // Idling runs the tasks posted to the main looper; without it the listener calls stay
        // queued and the list of codes would still be empty at the check.
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        // After the 5-second deadline, idling stops but await still blocks until the result is
        // ready.
        return runBlocking { result.await() }
    }

    @Test
    fun successGivesTheData() {
        assertEquals(NetResult.Success("data"), handle(BaseModel(0, "ok", "data")))
    }

    @Test
    fun warnCodesReachTheListener() {
        val codes = ArrayList<Int?>()
        ErrorDispatcher.listener = object : ErrorCodeListener {
            override fun onErrorCode(code: Int?) {
                codes.add(code)
            }
        }
        // Every code is checked in the same order as the expected list below, so a missing or
        // repeated listener call makes that comparison fail.
        for (code in listOf(-5, 302, 880, 888)) {
            assertEquals(NetResult.Warn(code), handle(BaseModel<String?>(code, "warn", null)))
        }
        assertEquals(listOf<Int?>(-5, 302, 880, 888), codes)
    }

    @Test
    fun otherCodesGiveTheServersMessage() {
        val result = handle(BaseModel<String?>(1001, "验证码错误", null)) as NetResult.Error
        assertEquals("验证码错误", result.exception.message)
        // The cast throws if the error carries some other exception type, so this also checks that
        // type.
        assertEquals(1001, (result.exception as ApiException).code)
    }

    @Test
    fun failedCallsGiveTheNetworkTexts() = runBlocking {
        fun messageOf(result: NetResult<Any>) = (result as NetResult.Error).exception.message
        assertEquals("无法连接网络，请检查网络", messageOf(repository.callRequest { throw SocketTimeoutException() }))
        assertEquals("网络连接错误，请检查网络",
            messageOf(repository.callRequest { throw HttpException(Response.error<Any>(500, "".toResponseBody())) }))
        // An IllegalStateException, which is neither a timeout nor an HttpException, gets the
        // third text.
        assertEquals("服务器连接错误，请稍后重试", messageOf(repository.callRequest { throw IllegalStateException("bad json") }))
    }
}
