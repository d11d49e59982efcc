package com.melsatia.zhuiyingdingwei.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.AppContext
import app.event.Event
import app.util.AppUtils
import app.util.ToastUtils
import app.viewmodel.BaseViewModel
import com.amap.api.location.AMapLocation
import com.melsatia.net.model.NetResult
import com.melsatia.net.model.UserModel
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 地图页面viewModel层: the people on the map, the friend cards' trajectory taps and the friend
 * request a user without VIP sends from the add-friend screen.
 */
class MapVM(val repository: MapRepository) : BaseViewModel() {

    private val _mapFriendModel = MutableLiveData<MapFriendModel?>().apply { value = null }

    /** The user and their friends; logged out, only the user at this device's position. */
    val mapFriendModel: LiveData<MapFriendModel?>
        get() = _mapFriendModel

    /**
     * 查看定位轨迹
     */
    val trajectoryClick = MutableLiveData<Event<MapFriendModel.Friend>>()
    fun trajectoryClickEvent(model: MapFriendModel.Friend) {
        trajectoryClick.value = Event(model)
    }

    private val _notVipAddFriend = MutableLiveData<Event<Int>>()

    /** The answer to notVipAddFriend: 1 the request was sent, 0 it was not (the reason is toasted). */
    val notVipAddFriend: LiveData<Event<Int>>
        get() = _notVipAddFriend

    /**
     * 刷新好友位置
     */
    fun refreshData() {
        viewModelScope.launch {
            when (val result = repository.getUserReportedOne()) {
                is NetResult.Success -> _mapFriendModel.postValue(result.data)
                is NetResult.Error -> ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
                is NetResult.Warn -> {}
            }
        }
    }

    /**
     * 非会员添加好友: sends the friend request for the phone number.
     */
    fun notVipAddFriend(phone: String) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["phoneNum"] = phone
            when (val result = repository.addUserFriendApply(map)) {
                is NetResult.Success -> _notVipAddFriend.postValue(Event(1))
                is NetResult.Error -> {
                    ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
                    _notVipAddFriend.postValue(Event(0))
                }
                is NetResult.Warn -> _notVipAddFriend.postValue(Event(0))
            }
        }
    }

    /**
     * 刷新当前位置信息: logged out, the map shows only the user at this fix; logged in, the user's
     * own entry takes the fix in place (the cards and markers stay as they are until the next
     * refresh). A null fix changes nothing.
     */
    fun refreshMineLocal(location: AMapLocation?) {
        location ?: return
        if (!UserModel.isLogin()) {
            val mine = MapFriendModel.Friend(index = 1, whetherMe = true, nickname = "我", remarks = "我")
            mine.takeFix(location)
            _mapFriendModel.value = MapFriendModel(listOf(mine))
        } else {
            _mapFriendModel.value?.userReportedList?.firstOrNull { it.whetherMe == true }?.takeFix(location)
        }
    }

    private fun MapFriendModel.Friend.takeFix(location: AMapLocation) {
        val context = AppContext.getInstance().context
        latitude = location.latitude
        longitude = location.longitude
        this.location = location.address
        poiName = location.poiName
        aoiName = location.aoiName
        street = location.street
        streetNum = location.streetNum
        energy = AppUtils.getBatteryLevel(context)
        chargeState = AppUtils.getChargingStatus(context)
        updateDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
    }
}
