package com.melsatia.zhuiyingdingwei.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.viewmodel.BaseViewModel
import com.google.gson.Gson
import com.melsatia.net.model.NetResult
import kotlinx.coroutines.launch

/**
 * SMS sign-in: asks the server for a code for the phone number, then signs in (a new number
 * registers) with the number and the code.
 */
class LoginVM(val repository: LoginRepository) : BaseViewModel() {

    private val _codeSent = MutableLiveData<Event<Boolean>>()

    /** The code is on its way: the screen starts its countdown. */
    val codeSent: LiveData<Event<Boolean>>
        get() = _codeSent

    private val _loginSuccess = MutableLiveData<Event<Boolean>>()

    /** Signed in and stored: the screen closes. */
    val loginSuccess: LiveData<Event<Boolean>>
        get() = _loginSuccess

    fun getSmsCode(phone: String) {
        loadingState.value = showProgress
        viewModelScope.launch {
            when (val result = repository.getSmsCode(body(phone, null))) {
                is NetResult.Success -> {
                    _codeSent.value = Event(true)
                    _toastEvent.value = Event("验证码已发送")
                }
                is NetResult.Error -> _toastEvent.value = Event(result.exception.message ?: "")
            }
            loadingState.value = dismissProgress
        }
    }

    fun login(phone: String, code: String) {
        loadingState.value = showProgress
        viewModelScope.launch {
            when (val result = repository.loginAndRegister(body(phone, code))) {
                is NetResult.Success -> if (repository.keepSignedIn(result.data)) {
                    _loginSuccess.value = Event(true)
                } else {
                    _toastEvent.value = Event("登录失败，请重试")
                }
                is NetResult.Error -> _toastEvent.value = Event(result.exception.message ?: "")
            }
            loadingState.value = dismissProgress
        }
    }

    /** The JSON body the server reads: {"phone": …, "code": …}. */
    private fun body(phone: String, code: String?): String =
        Gson().toJson(mapOf("phone" to phone, "code" to code))
}
