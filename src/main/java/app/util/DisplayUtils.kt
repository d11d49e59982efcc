/*
 * Converts between dp and px and reports screen size and orientation. All values come from
 * Resources.getSystem(), the system-wide display metrics, not those of an Activity or the app's
 * configuration.
 */
package app.util

import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics

object DisplayUtils {
    @JvmStatic
    val displayMetrics: DisplayMetrics
        get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    @JvmStatic
    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    @JvmStatic
    val isLandscape: Boolean
        get() = Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 5 dp at
        // density 1.5 gives 7.5 + 0.5, which becomes 8 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun pxToDp(pxValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // The same rounding in reverse: 100 px at density 3 gives 33.33 + 0.5, truncated to 33 dp.
        return (pxValue / scale + 0.5f).toInt()
    }
}
