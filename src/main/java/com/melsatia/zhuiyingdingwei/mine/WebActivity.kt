/*
 * Shows a web page with a custom title bar. Callers start it through startSelf, which puts a title
 * and a URL into the intent extras. onCreate then sets up the status bar and back button, turns on
 * JavaScript, and reads the extras to set the title and load the URL. A WebInterface is exposed to
 * page scripts only when a URL is supplied. onDestroy detaches the WebView and tears it down
 * before the activity finishes.
 */
package com.melsatia.zhuiyingdingwei.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieSyncManager

import com.melsatia.base.BaseCleanActivity
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.utils.WebInterface

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight

import kotlinx.android.synthetic.main.activity_web.*

import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

class WebActivity : BaseCleanActivity() {

    var webTitle: String? = ""
    var webUrl: String? = ""

    private fun initData() {
        if (intent != null) {
            webTitle = intent.getStringExtra("WEB_TITLE")
            if (webTitle != null) {
                // When the extra is missing, the title keeps whatever text the layout gives it.
                tvAppBarTitle.text = webTitle!!
            }
            webUrl = intent.getStringExtra("WEB_URL")
            if (webUrl != null) {
                webview.loadUrl(webUrl!!)
                setWebInterface()
            }

        }
    }


    private fun initTitle() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            // Size the placeholder view to the system status bar height
            statusBar.layoutParams.height = statusBarHeight
        }.init()

        ivAppBarLeft.onDebounceClick {
            finish()
        }

    }


    @SuppressLint("AddJavascriptInterface")
    private fun setWebInterface() {
        val webInterface = WebInterface(this)
        // Page scripts reach the object under this global name. On API 17 and later, only its
        // methods marked @JavascriptInterface can be called.
        webview.addJavascriptInterface(webInterface, "android_web_click_event")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        initTitle()
        // initView runs before initData so JavaScript is already enabled when loadUrl starts the
        // first page.
        initView()
        initData()
    }

    private fun initView() {
        webview.settings.javaScriptEnabled = true
    }

    companion object {
        fun startSelf(context: Context?, webTitle: String?, webUrl: String?) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("WEB_TITLE", webTitle)
            intent.putExtra("WEB_URL", webUrl)
            // With a null context the intent is built but nothing is started.
            context?.startActivity(intent)
        }
    }


    /**
     * 页面销毁
     */
    override fun onDestroy() {
        try {
            if (webview != null) {
                val parent = webview.parent
                // The WebView is removed from its parent first, so destroy runs on a view that is
                // no longer attached.
                if (parent != null) {
                    (parent as ViewGroup).removeView(webview)
                }
                webview.stopLoading()
                webview.settings.javaScriptEnabled = false
                webview.clearHistory()
                webview.clearView()
                webview.removeAllViewsInLayout()
                webview.removeAllViews()
                CookieSyncManager.getInstance().stopSync()
                webview.destroy()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }


}
