/*
 * Shows a guide to keeping location working in the background and sends the user to two system
 * screens: the location source settings and this app's own details page. Both buttons go through
 * openSettings, which turns a failed launch into a toast asking the user to go there by hand.
 */
package com.melsatia.zhuiyingdingwei.mine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import app.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.melsatia.base.BaseCleanActivity
import com.melsatia.zhuiyingdingwei.R
import kotlinx.android.synthetic.main.activity_optimization.*
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

/**
 * 定位优化: how to keep locating in the background, with shortcuts to the system's location and
 * app settings.
 */
class OptimizationActivity : BaseCleanActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_optimization)
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            // Sizes the status-bar placeholder view in the layout to the real status-bar height,
            // so the title bar starts below it.
            statusBar.layoutParams.height = statusBarHeight
        }.init()
        tvAppBarTitle.text = "定位优化"
        ivAppBarLeft.onDebounceClick {
            finish()
        }
        tvLocationSetting.onDebounceClick {
            openSettings(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        tvAppSetting.onDebounceClick {
            // The package: URI selects this app's page among all installed apps.
            openSettings(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
        }
    }

    private fun openSettings(intent: Intent) {
        try {
            // startActivity throws when no installed activity handles the action; the catch keeps
            // the screen open and shows the hint instead.
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showToast(this, "请在系统设置中手动开启")
        }
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun startSelf(context: Context?) {
            context?.startActivity(Intent(context, OptimizationActivity::class.java))
        }
    }
}
