package com.melsatia.zhuiyingdingwei.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.viewmodel.BaseViewModel
import com.melsatia.net.model.NetResult
import com.melsatia.net.model.UserModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 * The start-up calls: the app's configuration (kept under "CONFIG_MODEL"), the app-opened log
 * and, when signed in, my data (kept under "MINE_MODEL"). A failed call is skipped: the app
 * starts anyway, on what was kept before.
 */
class SplashVM(val repository: SplashRepository) : BaseViewModel() {

    private val _startUpDone = MutableLiveData<Event<Boolean>>()

    /** All start-up calls have answered: the main screen may open. */
    val startUpDone: LiveData<Event<Boolean>>
        get() = _startUpDone

    private var started = false

    /** Runs the calls once per view model (a recreated screen keeps waiting for the same calls). */
    fun startUp() {
        if (started) return
        started = true
        viewModelScope.launch {
            (repository.getAppConfig() as? NetResult.Success)?.data?.let {
                MMKV.defaultMMKV().encode("CONFIG_MODEL", it)
            }
            repository.addUserOpenAppLog()
            if (UserModel.isLogin()) {
                (repository.getMyByUser() as? NetResult.Success)?.data?.let {
                    MMKV.defaultMMKV().encode("MINE_MODEL", it)
                }
            }
            _startUpDone.value = Event(true)
        }
    }
}
