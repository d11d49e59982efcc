/*
 * Backs the friends list screen by loading paged friend data through FriendsListRepository, adding
 * a leading header row and a trailing add-friend row, and publishing the result as LiveData.
 * refresh and refreshAllData reset paging and rebuild tempData; loadMore and loadMoreAlldata then
 * merge further pages into that same tempData, so a successful refresh must come first. When
 * logged out, refreshMineLocal builds a local list from the device location instead of calling the
 * network. User clicks are surfaced as one-shot Event values. A message red-dot count is fetched
 * alongside list loads.
 */
package com.melsatia.zhuiyingdingwei.friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.AppContext
import app.event.Event
import app.util.AppUtils
import app.util.DateUtils
import app.util.LogUtils
import app.util.ToastUtils
import app.viewmodel.BaseViewModel
import com.amap.api.location.AMapLocation
import com.melsatia.net.model.NetResult
import com.melsatia.net.model.UserModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class FriendsListVM(val friendsListRepository: FriendsListRepository) : BaseViewModel() {

    /**
     * Starts as null (set in init), so observers must handle a missing model before the first load
     * finishes.
     */
    private var _friendModel = MutableLiveData<FriendsModel>()
    val friendModel: LiveData<FriendsModel>
        get() = _friendModel

    private var _msgReddot = MutableLiveData<MsgReddotModel>()
    val msgReddot: LiveData<MsgReddotModel>
        get() = _msgReddot

    /**
     * pageNum is the next page to request. refreshAllData resets it to 1 and leaves it at 2 after
     * a non-empty result; each merged page then advances it by one.
     */
    var pageNum = 1
    var pageSize = 10

    /**
     * lastUserId and lastTotalRow remember the last load, so a change in friend count for the same
     * user can be detected.
     */
    var lastUserId = "-1"
    var lastTotalRow = 0
    /**
     * tempData is the merged list that every page is added to. It is null until a refresh returns
     * data, and is set back to null when a refresh comes back empty.
     */
    private var tempData:FriendsModel? = null

    init {
        _friendModel.value = null
        _msgReddot.value = null
    }

    /**
     * 添加好友
     */
    val addBtnClick = MutableLiveData<Event<Int>>()
    fun addBtnClickEvent() {
        addBtnClick.value = Event(0)
    }

    /**
     * 查看定位轨迹
     */
    val trajectoryClick = MutableLiveData<Event<FriendsModel.Friend>>()
    fun trajectoryClickEvent(model: FriendsModel.Friend) {
        trajectoryClick.value = Event(model)
    }

    /**
     * 点击消息通知
     */
    fun clearReddot() {
        // The count is changed in place, and the same object is then assigned back so observers
        // are notified. If there is no value yet, nothing changes.
        _msgReddot.value?.reddot = 0
        _msgReddot.value = _msgReddot.value
    }

    /**
     * 点击好友列表查看地图位置
     */
    val friendClick = MutableLiveData<Event<FriendsModel.Friend>>()
    fun friendClickEvent(model: FriendsModel.Friend) {
        friendClick.value = Event(model)
    }

    /**
     * 加载更多数据
     */
    fun loadMore() {
        // When logged in, both the next page and the red-dot count are fetched. When logged out,
        // the list comes only from refreshMineLocal, so paging is ended at once.
        if (UserModel.isLogin()) {
            LogUtils.logErrorForClass(FriendsListFragment::class.java, "已登录")
            loadMoreAlldata()
            refreshNoRedMsg()
        } else {
            refreshAction.value = loadNoMoreData
            LogUtils.logErrorForClass(FriendsListFragment::class.java, "未登录-获取本地定位数据")
        }
    }

    /**
     * 刷新数据
     */
    fun refresh() {
        if (UserModel.isLogin()) {
            LogUtils.logErrorForClass(FriendsListFragment::class.java, "已登录")
            refreshAllData()
            refreshNoRedMsg()
        } else {
            refreshAction.value = refreshFinish
            LogUtils.logErrorForClass(FriendsListFragment::class.java, "未登录-获取本地定位数据")
        }
    }

    /**
     * 加载更多
     */
    fun loadMoreAlldata() {
        // A failed request leaves pageNum unchanged, so the next loadMore asks for the same page
        // again.
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["pageSize"] = pageSize
            params["pageNum"] = pageNum
            when (val result = friendsListRepository.getFriendsList(params)) {
                is NetResult.Success -> {
                    result.data?.let { data ->
                        data.list?.apply {
                            // Pages are merged only into a list already built by refreshAllData;
                            // with no such list, or an empty page, the loaded page is dropped and no
                            // more data is signalled.
                            if (isNotEmpty() && tempData?.list?.size != null && tempData?.list?.size!! > 0) {
                                // The new page goes in at size - 1, ahead of the trailing
                                // add-friend row. For example, with [header, A, B, addFriend]
                                // (size 4), inserting at index 3 gives [header, A, B, new…,
                                // addFriend].
                                tempData?.list?.addAll(tempData?.list?.size!! - 1,this)
                                // The stored user id is read from MMKV under "USER_MODEL". It
                                // falls back to "" when no model or user is stored.
                                val userId: String =
                                    MMKV.defaultMMKV().decodeParcelable(
                                        "USER_MODEL",
                                        UserModel::class.java
                                    )?.user?.let { it.id!! } ?: ""
                                // An event carrying REFRESH_MAP is posted only when totalRow
                                // differs from the previous load and the stored user id is
                                // unchanged. Right after a switch of user, the counts are only
                                // recorded.
                                if (lastTotalRow != tempData?.totalRow!! && userId == lastUserId) {
                                    val hashMap = HashMap<String, Any>()
                                    hashMap["REFRESH_MAP"] = true
                                    EventBus.getDefault().post(hashMap)
                                }
                                lastUserId = userId
                                lastTotalRow = tempData?.totalRow!!
                            } else {
                                refreshAction.postValue(loadNoMoreData)
                                return@launch
                            }
                            _friendModel.postValue(tempData)
                            // The page number advances only when a page was merged.
                            pageNum += 1
                        }
                    }
                    // This is also reached when data or its list is null, so loading ends without
                    // a merge or a page step.
                    refreshAction.postValue(loadMoreFinish)
                }
                is NetResult.Error -> {
                    ToastUtils.showToast(
                        AppContext.getInstance().context,
                        result.exception.message
                    )
                    refreshAction.postValue(loadMoreFinish)
                }
            }
        }
    }

    /**
     * 刷新数据
     */
    fun refreshAllData() {
        // pageNum is reset before the coroutine starts, so the request always asks for page 1.
        pageNum = 1
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["pageSize"] = pageSize
            params["pageNum"] = pageNum
            when (val result = friendsListRepository.getFriendsList(params)) {
                is NetResult.Success -> {
                    // Each new refresh makes fresh header and add-friend rows. They are only added
                    // to a non-empty server list, giving the layout [header, friends…, addFriend].
                    val header = FriendsModel.Friend(FriendsModel.Friend.BIG_ICON)
                    val addFriend = FriendsModel.Friend(FriendsModel.Friend.ADD_FRIEND)
                    result.data?.let { data ->
                        if (data.list.isNullOrEmpty()) {
                            // Clearing tempData makes any later loadMore signal no more data until
                            // a non-empty refresh happens.
                            tempData = null
                            pageState.postValue(pageShowEmptyData)
                        } else {
                            pageState.postValue(pageShowData)
                            data.list?.add(0, header)
                            data.list?.add(addFriend)
                            tempData = data
                            _friendModel.postValue(tempData)
                            //判断好友列表信息是否发生使用方改变
                            val userId: String =
                                MMKV.defaultMMKV().decodeParcelable(
                                    "USER_MODEL",
                                    UserModel::class.java
                                )?.user?.let { it.id!! } ?: ""
                            // The check is the same as in loadMoreAlldata. The first load compares
                            // against the starting values "-1" and 0.
                            if (lastTotalRow != tempData?.totalRow!! && userId == lastUserId) {
                                val hashMap = HashMap<String, Any>()
                                hashMap["REFRESH_MAP"] = true
                                EventBus.getDefault().post(hashMap)
                            }
                            lastUserId = userId
                            lastTotalRow = tempData?.totalRow!!
                            pageNum += 1
                        }
                    }
                }
                is NetResult.Error -> {
                    // On a network error the empty state is shown and tempData is left as it was.
                    pageState.postValue(pageShowEmptyData)
                    ToastUtils.showToast(
                        AppContext.getInstance().context,
                        result.exception.message
                    )
                }
            }
            // The refresh is marked finished after both success and error, and also when data is
            // null.
            refreshAction.postValue(refreshFinish)
        }
    }

    /**
     * 刷新当前位置信息
     */
    fun refreshMineLocal(location: AMapLocation?) {
        // When logged out, a three-row list is built. The middle row is the device's own location
        // with battery and charging state, and it only happens when location is non-null.
        if (!UserModel.isLogin()) {
            LogUtils.logErrorForClass(FriendsListVM::class.java, "3")
            location?.apply {
                val currentFriend = FriendsModel.Friend(
                    FriendsModel.Friend.FRIEND,
                    null,
                    AppUtils.getBatteryLevel(AppContext.getInstance().context),
                    null,
                    null,
                    null,
                    null,
                    latitude,
                    address,
                    longitude,
                    "我",
                    DateUtils.getNowString(),
                    poiName,
                    aoiName,
                    street,
                    streetNum,
                    null,
                    AppUtils.getChargingStatus(AppContext.getInstance().context)
                )

                val header = FriendsModel.Friend(FriendsModel.Friend.BIG_ICON)
                val addFriend = FriendsModel.Friend(FriendsModel.Friend.ADD_FRIEND)

                val friendArrayList = ArrayList<FriendsModel.Friend>()
                friendArrayList.add(header)
                friendArrayList.add(currentFriend)
                friendArrayList.add(addFriend)

                val currentFriendModel =
                    FriendsModel(list = friendArrayList)
                // value is set synchronously here, so this path must run on the main thread,
                // unlike the postValue calls inside the coroutines.
                _friendModel.value = currentFriendModel

                LogUtils.logErrorForClass(FriendsListVM::class.java, "4")
            }
        } else {
            //将当前信息更新到列表
            _friendModel.value?.list?.get(1)?.apply {
                // The row at index 1, right after the header, is overwritten in place with the new
                // location. If location is null, its position fields become null. Nothing happens
                // when the list is missing or shorter than two rows.
                nickname = "我"
                longitude = location?.longitude
                latitude = location?.latitude
                this.location = location?.address
                energy = AppUtils.getBatteryLevel(AppContext.getInstance().context)
                updateDate = DateUtils.getNowString()
                aoiName = location?.aoiName
                poiName = location?.poiName
                street = location?.street
                streetNum = location?.streetNum
                chargeState = AppUtils.getChargingStatus(AppContext.getInstance().context)
            }
            // The same object is assigned back so observers see the changes made in place.
            _friendModel.value = _friendModel.value
            refreshNoRedMsg()
        }
    }

    /**
     * 消息通知
     */
    fun refreshNoRedMsg() {
        // Errors are ignored, so the previous red-dot value stays as it is.
        viewModelScope.launch {
            when (val result = friendsListRepository.getMessageNotifyReddot()) {
                is NetResult.Success -> {
                    result.data?.let {
                        _msgReddot.postValue(it)
                    }
                }
                is NetResult.Error -> {}
            }
        }
    }

}
