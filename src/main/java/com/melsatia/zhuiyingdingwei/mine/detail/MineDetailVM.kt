/*
 * Edits the user's nickname and avatar through the repository, running each request in the view
 * model's coroutine scope. singlePictureOss uploads an avatar file and passes the returned image
 * address to updateUser. On success, updateUser posts a refresh map on the default EventBus and
 * raises a toast event. Either method shows failures as a toast of the exception message.
 */
package com.melsatia.zhuiyingdingwei.mine.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import app.context.AppContext
import app.event.Event
import app.util.ToastUtils
import com.melsatia.net.model.NetResult
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File

class MineDetailVM(val repository: MineDetailRepository) : BaseViewModel() {
    private var _headerModel = MutableLiveData<HeaderModel?>()

    init {
        _headerModel.value = null
    }

    val headerModel: LiveData<HeaderModel?>
        get() = _headerModel

    fun singlePictureOss(userHeader: String?) {
        viewModelScope.launch {
            val result = repository.singlePictureOss(File(userHeader))
            when (result) {
                is NetResult.Success -> result.data?.apply {
                    // The name argument is null here, so the request map carries a null nickname
                    // beside the new avatar address.
                    updateUser(null, this.httpImgSrc)
                }
                is NetResult.Error -> ToastUtils.showToast(
                    AppContext.getInstance().context,
                    result.exception.message
                )
            }
            // Runs after success or error, including a Success with null data, where no update
            // starts; updateUser launches separately and dismisses again when it ends.
            loadingState.value = dismissProgress
        }
    }

    /**
     * 更新个人信息
     */
    fun updateUser(
        userName: String?,
        userHeader: String?
    ) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any?>(
                "nickname" to userName,
                "headImg" to userHeader
            )
            when (val result = repository.updateUser(params)) {
                is NetResult.Success -> {
                    val map = HashMap<String?, Any?>()
                    // Subscribers receive a plain map, and both flags are set true to ask them to
                    // refresh.
                    map["IS_REFRESH_USERINFO"] = true
                    map["REFRESH_MAP"] = true
                    EventBus.getDefault().post(map)
                    _toastEvent.value = Event("修改成功")
                }
                is NetResult.Error -> ToastUtils.showToast(
                    AppContext.getInstance().context,
                    result.exception.message
                )
            }
            loadingState.value = dismissProgress
        }
    }
}
