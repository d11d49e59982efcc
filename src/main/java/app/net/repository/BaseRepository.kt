/*
 * Maps network calls to NetResult values for subclassing repositories: callRequest turns any
 * thrown Exception into NetResult.Error via ExceptionMapper, and handleResponse sorts a BaseModel
 * by its code into Success, Warn or Error.
 */
package app.net.repository

import app.net.common.ApiException
import app.net.common.ErrorDispatcher
import app.net.common.ExceptionMapper
import app.net.common.StatusCodes.CODE_SUCCESS
import com.melsatia.net.model.BaseModel
import com.melsatia.net.model.NetResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

open class BaseRepository {
    /**
     * Repository中统一进行异常捕获
     */
    suspend fun <T> callRequest(call: suspend () -> NetResult<T>): NetResult<T> =
        try {
            call.invoke()
        } catch (e: Exception) {
            // Only Exception subclasses are caught here; other Throwables still propagate to the
            // caller.
            e.printStackTrace()
            NetResult.Error(ExceptionMapper.map(e))
        }

    //在业务成功，但code需要进一步处理的时候记得加onSuccess回调处理
    /*** 处理结果
     * T : Any? 兼容泛型为空的情况
     * */
    suspend fun <T : Any?> handleResponse(
        model: BaseModel<T?>,
        onSuccess: (suspend CoroutineScope.() -> Unit)? = null,
        onFailure: (suspend CoroutineScope.() -> Unit)? = null,
    ): NetResult<T> = coroutineScope {

        // onSuccess runs before Success is returned, and the returned data may be null.
        if (model.code == CODE_SUCCESS) {
            onSuccess?.invoke(this)
            return@coroutineScope NetResult.Success(model.data)
        }

        // These codes go to ErrorDispatcher on the main thread and return Warn, so onFailure is
        // skipped for them.
        if (model.code == -5
            || model.code == 302
            ||model.code == 880
            ||model.code == 888
        ) {
            withContext(Dispatchers.Main) {
                ErrorDispatcher.dispatchErrorCode(model.code)
            }
            return@coroutineScope NetResult.Warn(model.code)
        }

        onFailure?.invoke(this)

        // Any other code, after onFailure has run, becomes Error carrying the server code and msg.
        NetResult.Error(
            ApiException(
                code = model.code,
                msg = model.msg
            )
        )
    }
}
