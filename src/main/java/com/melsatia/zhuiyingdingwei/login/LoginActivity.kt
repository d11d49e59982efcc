/*
 * Checks the input itself and leaves network work to LoginVM. The view model answers through
 * one-shot events (toast, codeSent, loginSuccess) and a loading state. Both buttons run
 * checkedPhone first, so a rejected number never reaches the server. A new CountDownHelper is made
 * for each sent code and cancelled when the screen goes.
 */
package com.melsatia.zhuiyingdingwei.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.base.constants.AppConstants
import app.event.EventObserver
import app.util.AppUtils
import app.util.CountDownHelper
import app.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.melsatia.base.BaseCleanActivity
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.databinding.ActivityLoginBinding
import com.melsatia.zhuiyingdingwei.factory.ViewModelFactory
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

/**
 * SMS sign-in: the phone number, a code sent to it (the button counts down 60 s before the next
 * code), then sign-in. The screen closes once the user is stored.
 */
class LoginActivity : BaseCleanActivity() {

    companion object {
        fun startSelf(context: Context?) {
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * Built on first use through ViewModelFactory; the binding assignment in onCreate touches it
     * first.
     */
    private val viewmodel: LoginVM by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(LoginVM::class.java)
    }

    private lateinit var binding: ActivityLoginBinding
    private var countDown: CountDownHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.viewmodel = viewmodel
        binding.lifecycleOwner = this
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        initView()
        initObserver()
        AppUtils.reportEvent(this, AppConstants.LOG_IN_PAGE)
    }

    private fun initView() {
        // The GET_CODE event is reported when the request is started, not when it succeeds.
        binding.tvGetCode.onDebounceClick {
            checkedPhone()?.let {
                viewmodel.getSmsCode(it)
                AppUtils.reportEvent(this, AppConstants.GET_CODE)
            }
        }
        binding.tvLogin.onDebounceClick {
            // The phone is checked before the code, so with both fields empty only the phone toast
            // appears.
            val phone = checkedPhone() ?: return@onDebounceClick
            val code = binding.etCode.text.toString().trim()
            if (code.isEmpty()) {
                ToastUtils.showToast(this, "请输入验证码")
                return@onDebounceClick
            }
            viewmodel.login(phone, code)
            AppUtils.reportEvent(this, AppConstants.LOGIN_BTO)
        }
    }

    private fun initObserver() {
        viewmodel.toastEvent.observe(this, EventObserver {
            ToastUtils.showToast(this, it)
        })
        viewmodel.loadingState.observe(this, Observer {
            // Any value other than showProgress hides the dialog.
            if (it == viewmodel.showProgress) showProgress() else dismissProgress()
        })
        viewmodel.codeSent.observe(this, EventObserver {
            // Cancels a running countdown before starting a new one, so two timers never drive the
            // same button.
            countDown?.cancel()
            countDown = CountDownHelper(this, binding.tvGetCode).also { it.start() }
        })
        viewmodel.loginSuccess.observe(this, EventObserver {
            // Uses the application context because the activity finishes right after.
            ToastUtils.showToast(applicationContext, "登录成功")
            finish()
        })
    }

    /** The phone number typed, or null (with a toast) when it is empty or not 11 digits. */
    private fun checkedPhone(): String? {
        val phone = binding.etPhone.text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtils.showToast(this, "请输入手机号")
            return null
        }
        // Needs exactly 11 characters, each a digit. For example, 12345678901 passes, while the
        // 10-character 1234567890 fails. isDigit accepts any Unicode digit, not only 0 to 9.
        if (phone.length != 11 || !phone.all { it.isDigit() }) {
            ToastUtils.showToast(this, "请输入正确的手机号")
            return null
        }
        return phone
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer updates tvGetCode, and closes any progress dialog
        // still showing.
        countDown?.cancel()
        dismissProgress()
    }
}
