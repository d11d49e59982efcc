package app.net.repository

import com.melsatia.net.model.BaseModel
import com.melsatia.net.model.NetResult
import retrofit2.HttpException
import java.net.SocketTimeoutException

open class BaseRepository {

    suspend fun <R> callRequest(request: suspend () -> NetResult<R>):NetResult<R>{

        // Any exception thrown by the request is turned into a NetResult, so callers get a result
        // instead of an exception.
        return try {
            request()
        }catch (exception:Exception){
            when(exception){
                is HttpException ->{
                    // A 401 sends the user to the login screen. Every other HTTP status becomes an
                    // EMPTY page state with a message.
                    if (exception.code() == 401) {
                        CmnFun.toLoginActivity()
                    } else {
                        NetResult(PageStateType.EMPTY, msg = "网络连接错误，请检查网络")
                    }
                }
                is SocketTimeoutException ->{
                    NetResult(PageStateType.EMPTY, msg = "无法连接网络，请检查网络")
                }
                else ->{
                    NetResult(PageStateType.EMPTY, msg = "服务器连接错误，请稍后重试")
                }
            }
        }
    }

    // Turns a server response into a NetResult; the two callbacks are optional
    suspend fun <T> handleResponse(
        response: BaseModel<T>,
        successBlock: (suspend () -> Unit)? = null,
        errorBlock: (suspend () -> Unit)? = null
    ): NetResult<T> {
        // A server-side failure gives ERROR with the server's msg, while exceptions in callRequest
        // give EMPTY. Each callback runs only on its own branch, before the result is built.
        return if (response.isSuccess()) {
            successBlock?.invoke()
            NetResult(PageStateType.CONTENT, response.data)
        } else {
            errorBlock?.invoke()
            NetResult(PageStateType.ERROR, msg = response.msg)
        }
    }
}
