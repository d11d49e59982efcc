package com.melsatia.zhuiyingdingwei.main

import android.Manifest
import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.TextView
import app.download.ApkDownloader
import app.util.AppUtils
import app.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melsatia.zhuiyingdingwei.R
import razerdp.basepopup.BasePopupWindow

/**
 * Tells of a newer version (its name and what it brings) while [download] fetches its apk; the
 * system asks to install it once the download is done.
 */
class VersionDialog(val activity: Activity?, val versionModel: VersionModel) : BasePopupWindow(activity) {

    override fun onCreateContentView(): View = createPopupById(R.layout.dialog_version).apply {
        versionModel.versionName?.let {
            findViewById<TextView>(R.id.tvVersionDialogTitle).text = "发现新版本 v$it"
        }
        findViewById<TextView>(R.id.tvVersionDialogContent).text = versionModel.content
        findViewById<TextView>(R.id.tvVersionDialogClose).setOnClickListener { dismiss() }
    }

    /** Downloads the apk through the system's download service (storage permission first, before Android 10). */
    fun download() {
        val context = activity ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startDownload()
            return
        }
        XXPermissions.with(context)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    startDownload()
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    ToastUtils.showToast(context, "未获得存储权限，无法下载新版本")
                }
            })
    }

    private fun startDownload() {
        ApkDownloader(
            versionModel.downloadUrl,
            "zhuiyingdingwei_${versionModel.versionName}.apk",
            activity?.let { AppUtils.getAppName(it) }
        )
    }
}
