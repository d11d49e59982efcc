package com.melsatia.zhuiyingdingwei.utils

import androidx.fragment.app.FragmentActivity
import app.util.ToastUtils
import com.carrier.auth.OneKeyAuthHelper
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.login.LoginActivity
import com.melsatia.zhuiyingdingwei.login.LoginRepository
import com.melsatia.zhuiyingdingwei.login.keepSignedIn
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * One-key sign-in for a page: the carrier gives a token for this phone's own number, the server
 * turns it into the user. When the carrier can't (no SIM number) or the server refuses the
 * token, the SMS sign-in screen opens instead.
 */
class OneKeyUtils(val activity: FragmentActivity) {

    private val scope = MainScope()
    private val repository = LoginRepository()
    private var authHelper: OneKeyAuthHelper? = null

    /** Prepares the carrier's sign-in service. */
    fun onCreate() {
        authHelper = OneKeyAuthHelper.getInstance(activity)
    }

    /** Signs in: one-key when the carrier gives a token, else the SMS sign-in screen. */
    fun getAuth() {
        val helper = authHelper ?: OneKeyAuthHelper.getInstance(activity).also { authHelper = it }
        helper.getLoginToken(object : OneKeyAuthHelper.TokenResultListener {
            override fun onTokenSuccess(token: String) {
                signIn(token)
            }

            override fun onTokenFailed(reason: String) {
                LoginActivity.startSelf(activity)
            }
        })
    }

    private fun signIn(token: String) {
        scope.launch {
            when (val result = repository.getMobile(token)) {
                is NetResult.Success -> if (!repository.keepSignedIn(result.data)) {
                    LoginActivity.startSelf(activity)
                }
                is NetResult.Error -> {
                    ToastUtils.showToast(activity, result.exception.message)
                    LoginActivity.startSelf(activity)
                }
            }
        }
    }

    /** Drops the pending answers and requests of this page. */
    fun onDestroy() {
        authHelper?.release()
        authHelper = null
        scope.cancel()
    }
}
