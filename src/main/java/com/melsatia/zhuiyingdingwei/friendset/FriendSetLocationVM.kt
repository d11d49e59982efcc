/*
 * Holds the friend-settings model for the screen in LiveData and fills it from
 * FriendSetRepository. Each action builds a HashMap body inside viewModelScope and branches on the
 * NetResult. Success publishes the data. Error shows a toast and sets refreshAction to
 * refreshFinish.
 */
package com.melsatia.zhuiyingdingwei.friendset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatia.net.model.NetResult
import app.viewmodel.BaseViewModel
import app.util.ToastUtils
import app.context.AppContext
import kotlinx.coroutines.launch
import java.util.HashMap

class FriendSetLocationVM(val friendSetRepository: FriendSetRepository) : BaseViewModel() {
    /**
     * Starts with postValue(null), which queues a null value on the main thread, so the first
     * value observers get can be null.
     */
    private var _friendSetModel = MutableLiveData<FriendSetModel>().apply {
        postValue(null)
    }

    fun delFriend(friendId: String?, delLocation: String?) {
        // If either id is null, the method returns without a request or any change to state.
        if (friendId == null) return
        if (delLocation == null) return
        viewModelScope.launch {
            val reqBean = HashMap<String, Any>()
            reqBean["friendId"] = friendId
            reqBean["delLocation"] = delLocation
            when (val result = friendSetRepository.delFriend(reqBean)) {
                is NetResult.Success -> {
                    // If the data is not a FriendSetModel, as? yields null, and observers get null
                    // instead of an exception.
                    _friendSetModel.value = result.data as? FriendSetModel
                }
                is NetResult.Error -> {
                    ToastUtils.showToast(
                        AppContext.getInstance().context,
                        result.exception.message
                    )
                    // Only the error branch sets refreshAction. Assigning .value directly works
                    // because viewModelScope runs on the main thread.
                    refreshAction.value = refreshFinish
                }
            }
        }
    }

    val friendSetModel: LiveData<FriendSetModel>
        get() = _friendSetModel

    /**
     * Unlike delFriend, this does no null check, and it publishes result.data without a cast.
     */
    fun refreshAllData(friendId: String) {
        viewModelScope.launch {
            val reqBean = HashMap<String, Any>()
            reqBean["friendId"] = friendId
            when (val result = friendSetRepository.getFriendsSet(reqBean)) {
                is NetResult.Success -> {
                    _friendSetModel.value = result.data
                }
                is NetResult.Error -> {
                    ToastUtils.showToast(
                        AppContext.getInstance().context,
                        result.exception.message
                    )
                    refreshAction.value = refreshFinish
                }
            }
        }
    }
}
