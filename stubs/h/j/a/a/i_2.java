// Stand-in for the channel reader (obfuscated h.j.a.a.i_2; the channel is written into the APK at packaging time): reads meta-data "CHANNEL".
package h.j.a.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class i_2 {
    /** The manifest meta-data key a packaging step may set to the channel name. */
    public static final String META_DATA_KEY = "CHANNEL";

    /** The channel set at packaging time, or null when none is set (the app then uses its default). */
    public static String c(Context context) {
        if (context == null) return null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) return null;
            Object value = info.metaData.get(META_DATA_KEY);
            if (value == null) return null;
            String channel = value.toString().trim();
            return channel.isEmpty() ? null : channel;
        } catch (Exception e) {
            return null;
        }
    }
}
