package com.melsatia.net.model

/**
 * The result of a repository call: Success with the reply's data, Error with the exception whose
 * message the app shows, Warn with a code that went to the ErrorDispatcher.
 */
sealed class NetResult<out T> {
    data class Success<out T>(val data: T?) : NetResult<T>()
    data class Error(val exception: Exception) : NetResult<Nothing>()
    data class Warn(val code: Int?) : NetResult<Nothing>()
}
