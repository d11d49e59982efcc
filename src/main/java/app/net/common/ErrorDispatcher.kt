/*
 * Forwards error codes to one settable listener, and does nothing while none is set.
 */
package app.net.common

import app.net.listener.ErrorCodeListener

object ErrorDispatcher {
    var listener: ErrorCodeListener? = null

    fun dispatchErrorCode(code: Int?) {
        listener?.onErrorCode(code)
    }
}
