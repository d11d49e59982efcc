package app.net.common

import retrofit2.HttpException
import java.net.SocketTimeoutException

/**
 * Turns an exception thrown by a request into the ApiException whose message the app shows. A 401
 * sends the user to the login screen.
 */
object ExceptionMapper {

    fun map(exception: Exception): Exception {
        return when (exception) {
            is HttpException -> {
                if (exception.code() == StatusCodes.HTTP_UNAUTHORIZED) {
                    CmnFun.toLoginActivity()
                }
                ApiException(exception.code(), "网络连接错误，请检查网络")
            }
            is SocketTimeoutException -> {
                ApiException(null, "无法连接网络，请检查网络")
            }
            else -> {
                ApiException(null, "服务器连接错误，请稍后重试")
            }
        }
    }
}
