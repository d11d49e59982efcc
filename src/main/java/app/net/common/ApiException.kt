/*
 * Exception holding a nullable code and message; msg also becomes Exception's message.
 */
package app.net.common

class ApiException(
    var code: Int?,
    var msg: String?
) : Exception(msg)
