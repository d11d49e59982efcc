/*
 * Logs at error level under the given tag, or the class's simple name, with a fixed suffix added
 * to the tag.
 */
package app.util;

import android.util.Log;

public class LogUtils {
    public static void logErrorForClass(Class clazz, String content) {
        Log.e(clazz.getSimpleName() + "|zhuiyingdingwei|", content);
    }

    public static void logError(String tag, String content) {
        Log.e(tag + "|zhuiyingdingwei|", content);
    }

}
