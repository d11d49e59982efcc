/*
 * Shows a short Toast with a custom layout, shifted up from the screen center.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.melsatia.common.R

object ToastUtils {

    /**
     * 使用自定义布局在屏幕中间偏上显示Toast
     */
    fun showToast(context: Context?, message: String?) {
        // Nothing is shown for a null context, a finishing Activity or an empty message.
        if (context == null) return

        if (context is Activity) {
            if (context.isFinishing) return
        }

        if (TextUtils.isEmpty(message)) return

        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout must contain a TextView with id tv; the inflated view replaces the default
        // toast view.
        val view = layoutInflater.inflate(R.layout.toast, null, false)
        val textView = view.findViewById<TextView>(R.id.tv)
        textView.text = message
        // The negative 80 dp y offset moves the toast above center; at density 3 that is -240 px.
        toast.setGravity(Gravity.CENTER, 0, -DisplayUtils.dpToPx(80f))
        toast.view = view
        toast.show()
    }
}
