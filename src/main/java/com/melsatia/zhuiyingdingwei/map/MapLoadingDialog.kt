/*
 * Shows a spinner while the map page sends a friend request. The content view is built once,
 * start() sets the image turning, and the overridden dismiss() stops it before closing.
 */
package com.melsatia.zhuiyingdingwei.map

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.melsatia.zhuiyingdingwei.R
import h.e.a.a.a.b
import h.e.a.a.a.c
import razerdp.basepopup.BasePopupWindow

/**
 * 地图页发送好友请求时的加载框: a spinner that turns from start() until dismiss().
 */
class MapLoadingDialog(activity: FragmentActivity) : BasePopupWindow(activity) {

    init {
        // Taps outside do not close it, so it stays until dismiss() is called.
        setOutSideDismiss(false)
    }

    override fun onCreateContentView(): View {
        val view = createPopupById(R.layout.dialog_map_loading)
        val sprite = b.a(c.FADING_CIRCLE)
        sprite.setColor(ContextCompat.getColor(view.context, R.color.cffffff))
        view.findViewById<ImageView>(R.id.ivMapLoading).setImageDrawable(sprite)
        return view
    }

    /** Starts turning the spinner (call after showPopupWindow()). */
    fun start() {
        // A pivot at 0.5 of the view's own width and height turns the image about its centre. With
        // 1000 ms, endless repeats and a linear interpolator, that is one even turn per second.
        val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 1000
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator()
        findViewById<ImageView>(R.id.ivMapLoading).startAnimation(rotate)
    }

    override fun dismiss() {
        // The animation is cleared before the popup closes, so it does not keep running on the
        // hidden image.
        findViewById<ImageView>(R.id.ivMapLoading).clearAnimation()
        super.dismiss()
    }
}
