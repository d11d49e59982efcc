/*
 * Keeps the user's list of emergency contacts and sends them a help request. onCreate attaches a
 * HelpAdapter that shares this activity's HelpVM, binds the view model, wires the buttons and
 * observers, and loads the contacts last. Adding a contact checks the two fields locally before
 * calling addExigencyLinkman. One-key help first asks for confirmation in a dialog. Results come
 * back as toast events, and addSuccess clears the form.
 */
package com.melsatia.zhuiyingdingwei.mine.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.dialog.CommonDialog
import app.event.EventObserver
import app.util.AppUtils
import app.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.melsatia.base.BaseCleanActivity
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.databinding.ActivityHelpBinding
import com.melsatia.zhuiyingdingwei.factory.ViewModelFactory
import kotlinx.android.synthetic.main.activity_help.*
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

/**
 * 紧急求助: one-key help to the emergency contacts, and the contacts themselves (add, delete).
 */
class HelpActivity : BaseCleanActivity() {

    val viewmodel: HelpVM by lazy {
        ViewModelFactory().create(HelpVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityHelpBinding>(this, R.layout.activity_help)
        initTitle()
        // The list adapter must be in place before the binding hands it the contacts
        rvHelpList.layoutManager = LinearLayoutManager(this)
        // The adapter holds the same view model, so each row's delete can call it directly.
        rvHelpList.adapter = HelpAdapter(viewmodel)
        binding.viewmodel = viewmodel
        binding.lifecycleOwner = this
        initView()
        initObserver()
        // Called after the binding has its lifecycle owner, so the loaded list reaches the layout.
        viewmodel.getExigencyLinkman()
    }

    private fun initTitle() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBar.layoutParams.height = statusBarHeight
        }.init()
        tvAppBarTitle.text = "紧急求助"
        ivAppBarLeft.onDebounceClick {
            finish()
        }
    }

    private fun initView() {
        tvAddContacts.onDebounceClick {
            // Both fields are trimmed, so input made only of spaces counts as empty. The name is
            // checked first, so when both are empty only the name prompt shows.
            val remark = etContactsName.text.toString().trim()
            val phone = etContactsPhone.text.toString().trim()
            when {
                TextUtils.isEmpty(remark) -> ToastUtils.showToast(this, "请输入联系人姓名")
                TextUtils.isEmpty(phone) -> ToastUtils.showToast(this, "请输入联系人手机号")
                else -> viewmodel.addExigencyLinkman(remark, phone)
            }
            // Reported on every tap, including taps that the checks above stop.
            AppUtils.reportEvent(this, "save_EC_bto")
        }
        tvOneKeyHelp.onDebounceClick {
            CommonDialog(this)
                .setContentText("确定向您的紧急联系人\n发送求助信息吗？")
                .setCancelText("取消")
                .setCancelListener(object : CommonDialog.OnCancelListener {
                    override fun onClick(dialog: CommonDialog) {
                        dialog.dismiss()
                    }
                })
                .setConfirmText("求助")
                .setConfirmListener(object : CommonDialog.OnConfirmListener {
                    override fun onClick(dialog: CommonDialog) {
                        dialog.dismiss()
                        // The dialog is dismissed before the request starts; the result comes back
                        // as a toast through toastEvent.
                        viewmodel.oneKeyForHelp()
                    }
                })
                .create()
            AppUtils.reportEvent(this, "help_bto")
        }
    }

    private fun initObserver() {
        viewmodel.toastEvent.observe(this, EventObserver {
            ToastUtils.showToast(this, it)
        })
        viewmodel.addSuccess.observe(this, EventObserver {
            // This fires only after a successful add, so a failed add leaves the typed contact in
            // place for another try.
            etContactsName.setText("")
            etContactsPhone.setText("")
        })
    }

    companion object {
        fun startSelf(context: Context?) {
            context?.startActivity(Intent(context, HelpActivity::class.java))
        }
    }
}
