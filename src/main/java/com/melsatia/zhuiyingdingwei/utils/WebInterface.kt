package com.melsatia.zhuiyingdingwei.utils

import android.app.Activity
import android.webkit.JavascriptInterface
import app.util.ClipboardUtils
import app.util.ToastUtils

/**
 * The page's bridge to the app, under the JavaScript name "android_web_click_event": a page can
 * close its screen or copy a text.
 */
class WebInterface(val activity: Activity) {

    @JavascriptInterface
    fun closePage() {
        activity.runOnUiThread { activity.finish() }
    }

    @JavascriptInterface
    fun copyText(text: String?) {
        activity.runOnUiThread {
            ClipboardUtils.copyToClipboard(text)
            ToastUtils.showToast(activity, "已复制")
        }
    }
}
