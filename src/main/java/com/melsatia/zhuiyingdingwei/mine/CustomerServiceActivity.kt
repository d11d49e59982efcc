/*
 * Reads the stored ConfigModel from MMKV under "CONFIG_MODEL" and fills the three service rows
 * from it. A row without a value shows "暂无", and tapping it does nothing except report the event,
 * which only the QQ and e-mail rows do.
 */
package com.melsatia.zhuiyingdingwei.mine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.util.AppUtils
import app.util.ClipboardUtils
import app.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.melsatia.base.BaseCleanActivity
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.splash.ConfigModel
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.activity_customer_service.*
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

/**
 * 联系客服: the customer-service QQ, e-mail and phone from the stored app configuration. The QQ
 * opens QQ's contact card, the e-mail is copied, the phone opens the dialer.
 */
class CustomerServiceActivity : BaseCleanActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_service)
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            // Gives the layout's statusBar view the bar's height, so the title sits below the bar.
            statusBar.layoutParams.height = statusBarHeight
        }.init()
        tvAppBarTitle.text = "联系客服"
        ivAppBarLeft.onDebounceClick {
            finish()
        }

        // A missing config gives null for all three values.
        val config = MMKV.defaultMMKV().decodeParcelable("CONFIG_MODEL", ConfigModel::class.java)
        val qq = config?.customerQq
        val email = config?.customerEmail
        val phone = config?.customerPhone
        // The QQ number itself is not shown, only "在线咨询" when there is one.
        tvServiceQq.text = if (TextUtils.isEmpty(qq)) "暂无" else "在线咨询"
        tvServiceEmail.text = if (TextUtils.isEmpty(email)) "暂无" else email
        tvServicePhone.text = if (TextUtils.isEmpty(phone)) "暂无" else phone

        rlServiceQq.onDebounceClick {
            // qq is non-null once past the isEmpty check.
            if (!TextUtils.isEmpty(qq)) AppUtils.openQqQrCode(this, qq!!)
            AppUtils.reportEvent(this, "qq_bto")
        }
        rlServiceEmail.onDebounceClick {
            if (!TextUtils.isEmpty(email)) {
                ClipboardUtils.copyToClipboard(email)
                ToastUtils.showToast(this, "邮箱已复制")
            }
            // The e-mail tap is reported whether or not there is an address; the phone row reports
            // no event.
            AppUtils.reportEvent(this, "email_bto")
        }
        rlServicePhone.onDebounceClick {
            if (!TextUtils.isEmpty(phone)) {
                try {
                    // If starting the dialer throws, for example when no app handles ACTION_DIAL,
                    // the number is copied instead.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                } catch (e: Exception) {
                    ClipboardUtils.copyToClipboard(phone)
                    ToastUtils.showToast(this, "电话已复制")
                }
            }
        }
    }

    companion object {
        fun startSelf(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, CustomerServiceActivity::class.java))
        }
    }
}
