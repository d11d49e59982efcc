/*
 * Backs a friend-settings screen. refreshAllData fetches the friend's FriendSetModel through
 * FriendSetRepository and publishes it as LiveData. The other actions send delete or reminder
 * requests, and the location and battery ones call refreshAllData again on success. refreshAllData
 * must be called first, because it stores the friend id those later calls reuse. Every request
 * failure becomes a toast event.
 */
package com.melsatia.zhuiyingdingwei.friendset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.viewmodel.BaseViewModel
import com.melsatia.net.model.NetResult
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class FriendSetVM(val friendSetRepository: FriendSetRepository) : BaseViewModel() {
    /**
     * Set only by refreshAllData. delFriendLocation and setElectricity read it, so refreshAllData
     * must run first or the lateinit access throws.
     */
    private lateinit var friendId: String
    /**
     * Starts as null, so observers see an empty state until the first fetch succeeds.
     */
    private var _friendSetModel = MutableLiveData<FriendSetModel?>().apply { postValue(null) }
    val friendSetModel: LiveData<FriendSetModel?>
        get() = _friendSetModel

    /**
     * 删除留念地点
     */
    val delLocationClick = MutableLiveData<Event<FriendSetModel.FriendLocationRemindModel>>()

    init {
        // The progress state set here is cleared only at the end of refreshAllData, after success
        // or failure, so an unloaded screen keeps the indicator.
        loadingState.postValue(showProgress)
    }

    fun delFriend(friendId: String?, delLocation: String?) {
        // A null id or location makes the call a no-op, with no request and no toast.
        delLocation ?: return
        friendId ?: return
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["friendId"] = friendId
            params["delLocation"] = delLocation
            when (val netRet = friendSetRepository.delFriend(params)) {
                is NetResult.Success -> {
                    _toastEvent.value = Event("删除成功")
                    val map = HashMap<String, Any>()
                    // Success is broadcast to EventBus subscribers as a map holding REFRESH_MAP
                    // set to true, not as a typed event.
                    map["REFRESH_MAP"] = true
                    EventBus.getDefault().post(map)
                }
                is NetResult.Error -> {
                    _toastEvent.value = Event(netRet.exception.message!!)
                }

            }
        }
    }

    fun delFriendLocation(locationId: Int?) {
        locationId ?: return
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["id"] = locationId!!
            when (val netRet = friendSetRepository.getUserFriendLocationDel(params)) {
                is NetResult.Success -> {
                    // Reloads the whole model with the stored id, so the removed location leaves
                    // the list.
                    refreshAllData(friendId)
                }
                is NetResult.Error -> {
                    _toastEvent.value = Event(netRet.exception.message!!)
                }

            }
        }
    }

    fun delLocationClickEvent(model: FriendSetModel.FriendLocationRemindModel) {
        // postValue lets this be called from any thread.
        delLocationClick.postValue(Event(model))
    }

    fun refreshAllData(id: String) {
        friendId = id
        viewModelScope.launch {
//            获取好友资料
            val params = HashMap<String, Any>()
            params["friendId"] = friendId
            when (val netRet = friendSetRepository.getFriendsSet(params)) {
                is NetResult.Success -> {
                    _friendSetModel.value = netRet.data
                }
                is NetResult.Error -> {
                    _toastEvent.value = Event(netRet.exception.message!!)
                }
            }
            // Runs after either branch, so the initial progress state is always dismissed.
            loadingState.value = dismissProgress
        }
    }

    fun setElectricity() {
        viewModelScope.launch {
            val params = HashMap<String, Any?>()
            params["remindType"] = "2"
            params["friendId"] = friendId
            params["remarks"] = "电量提醒"
            when (val netRet = friendSetRepository.getUserFriendLocationWarn(params)) {
                is NetResult.Success -> {
                    // Refetches so the screen reflects the new reminder.
                    refreshAllData(friendId)
                }
                is NetResult.Error -> {
                    _toastEvent.value = Event(netRet.exception.message!!)
                }
            }
        }
    }

}
