// Stand-in for the AMap search SDK's AMapException (a server-backed SDK that can't be had here): the result codes of the search stand-ins.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** A search that ran (it may have found nothing). */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** A query the search can't run (no keyword, no point). */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
