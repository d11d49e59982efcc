package app.util;

import android.util.Base64;

public class Base64Utils {

    /** Base64 of the bytes on one line, as a JSON field carries it. */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
