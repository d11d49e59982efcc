/*
 * Holds shared constants: standard HTTP status numbers, an app-level success code of zero,
 * numbered error codes, a default six-character code string and a cancel message.
 */
package app.net.common

object StatusCodes {
    const val HTTP_UNAUTHORIZED = 401
    const val HTTP_FORBIDDEN = 403
    const val HTTP_NOT_FOUND = 404
    const val HTTP_TIMEOUT = 408
    const val HTTP_SERVER_ERROR = 500
    const val HTTP_BAD_GATEWAY = 502
    const val HTTP_UNAVAILABLE = 503
    const val HTTP_GATEWAY_TIMEOUT = 504
    /**
     * Zero marks success here, kept apart from the HTTP status values above.
     */
    const val CODE_SUCCESS = 0
    const val ERROR_CODE_1000 = 1000
    const val ERROR_CODE_1001 = 1001
    const val ERROR_CODE_1002 = 1002
    const val ERROR_CODE_1003 = 1003
    const val ERROR_CODE_1004 = 1004
    const val ERROR_CODE_1005 = 1005
    const val ERROR_CODE_1006 = 1006
    const val ERROR_CODE_1007 = 1007
    const val ERROR_CODE_2001 = 2001
    const val ERROR_CODE_2002 = 2002
    const val ERROR_CODE_2003 = 2003
    const val ERROR_CODE_3001 = 3001
    const val DEFAULT_CODE_STRING = "000000"
    /**
     * 201 is the standard Created status, listed apart from the other HTTP codes.
     */
    const val HTTP_CREATED = 201
    const val MULTIPART_CANCEL_MESSAGE = "Multipart Cancel"

}
