package com.melsatia.zhuiyingdingwei.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.AppContext
import app.event.Event
import app.util.ToastUtils
import app.viewmodel.BaseViewModel
import com.melsatia.net.model.MineModel
import com.melsatia.net.model.NetResult
import com.melsatia.net.model.UserModel
import com.melsatia.zhuiyingdingwei.main.VersionModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 * 我的页面viewModel层: the signed-in user's profile and VIP state, the version check and account
 * deletion.
 */
class MineVM(val repository: MineRepository) : BaseViewModel() {

    private val _mineModel = MutableLiveData<MineModel>()
    val mineModel: LiveData<MineModel>
        get() = _mineModel

    private val _versionModel = MutableLiveData<Event<VersionModel>>()

    /**
     * Set only when the server has a newer version than the installed one; handled once.
     */
    val versionModel: LiveData<Event<VersionModel>>
        get() = _versionModel

    private val _isOpen = MutableLiveData<Int?>()

    /**
     * 3 once a version check found a newer version (the "new" badge), 1 when it found none.
     */
    fun isOpen(): LiveData<Int?> = _isOpen

    /**
     * 获取用户信息; the reply is also stored under "MINE_MODEL", where MineModel.asVip() reads it.
     */
    fun getMyUser() {
        viewModelScope.launch {
            when (val result = repository.getMyByUser()) {
                is NetResult.Success -> result.data?.let {
                    MMKV.defaultMMKV().encode("MINE_MODEL", it)
                    _mineModel.value = it
                }
                is NetResult.Error -> ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
            }
        }
    }

    /**
     * 检查版本更新
     */
    fun checkVersion() {
        viewModelScope.launch {
            when (val result = repository.getVersionLink()) {
                is NetResult.Success -> {
                    val version = result.data
                    if (version?.versionCode != null && version.versionCode > installedVersionCode()) {
                        _isOpen.value = 3
                        _versionModel.value = Event(version)
                    } else {
                        _isOpen.value = 1
                        ToastUtils.showToast(AppContext.getInstance().context, "当前已是最新版本")
                    }
                }
                is NetResult.Error -> ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
            }
        }
    }

    /**
     * 注销账号: the server deletes the account, then the local sign-in goes too.
     */
    fun unRegister() {
        viewModelScope.launch {
            when (val result = repository.updateUserLogout()) {
                is NetResult.Success -> {
                    UserModel.logOut()
                    ToastUtils.showToast(AppContext.getInstance().context, "账号已注销")
                }
                is NetResult.Error -> ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun installedVersionCode(): Int {
        val context = AppContext.getInstance().context
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            0
        }
    }
}
