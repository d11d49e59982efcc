/*
 * Loads message notifications one page at a time and keeps every loaded page in msgModel. refresh
 * and loadMore both go through loadPage, which merges pages, advances pageNum and reports through
 * refreshAction how the load ended. On success, addFriend and delMessage change a Msg inside the
 * current model, then post the same model again so observers redraw. Accepting a friend request
 * also posts REFRESH_MAP on EventBus.
 */
package com.melsatia.zhuiyingdingwei.mine.msg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.AppContext
import app.event.Event
import app.util.ToastUtils
import app.viewmodel.BaseViewModel
import com.melsatia.net.model.NetResult
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 消息通知viewModel层: the paged message list, answering friend requests and deleting messages.
 */
class MsgVM(val repository: MsgRepository) : BaseViewModel() {

    private val _msgModel = MutableLiveData<MsgModel>()

    /**
     * Every page loaded so far, in one model.
     */
    val msgModel: LiveData<MsgModel>
        get() = _msgModel

    /**
     * The next page loadMore will ask for. It is set to one past the last page that loaded and
     * stays the same when a load fails.
     */
    var pageNum = 1
    var pageSize = 10

    /**
     * 刷新消息列表
     */
    fun refresh() {
        loadPage(1)
    }

    /**
     * 加载更多消息
     */
    fun loadMore() {
        // Asks for pageNum without changing it first, so a failed load-more asks for the same page
        // next time.
        loadPage(pageNum)
    }

    private fun loadPage(page: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["pageSize"] = pageSize
            params["pageNum"] = page
            when (val result = repository.getMessageNotifyList(params)) {
                is NetResult.Success -> {
                    val data = result.data
                    if (data != null) {
                        // Gson leaves a missing list null despite its type
                        @Suppress("SENSELESS_COMPARISON")
                        if (data.list == null) data.list = ArrayList()
                        if (page > 1) {
                            // Older pages go in front of the new ones: with page 1 loaded, loading
                            // page 2 gives page 1's items followed by page 2's.
                            _msgModel.value?.list?.let { data.list.addAll(0, it) }
                        }
                        _msgModel.value = data
                        // For example, refresh loads page 1 and sets this to 2; the next loadMore
                        // loads page 2 and sets it to 3.
                        pageNum = page + 1
                    }
                    refreshAction.value = when {
                        // A refresh only ends the pull animation, even when page 1 is also the
                        // last page.
                        page == 1 -> refreshFinish
                        // A null body is treated like the last page, so the list stops asking for
                        // more.
                        data == null || data.lastPage -> loadNoMoreData
                        else -> loadMoreFinish
                    }
                }
                is NetResult.Error -> {
                    ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
                    refreshAction.value = if (page == 1) refreshFinish else loadMoreFinish
                }
                is NetResult.Warn -> refreshAction.value = if (page == 1) refreshFinish else loadMoreFinish
            }
        }
    }

    /**
     * 好友申请同意(1)或拒绝(0)
     */
    fun addFriend(msg: MsgModel.Msg?, agreeFlag: Int) {
        // A null message does nothing and sends no request.
        if (msg == null) return
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["id"] = msg.id
            // Sent as text, "1" to agree and "0" to refuse, and stored back on the message in the
            // same form.
            params["isConsent"] = agreeFlag.toString()
            when (val result = repository.addUserFriendApplyRefuseOrConsent(params)) {
                is NetResult.Success -> {
                    msg.isConsent = agreeFlag.toString()
                    // Posts the same model object again so observers rebind the row with its new
                    // isConsent.
                    _msgModel.value = _msgModel.value
                    if (agreeFlag == 1) {
                        // The new friend appears on the map and in the list
                        val map = HashMap<String, Any>()
                        map["REFRESH_MAP"] = true
                        EventBus.getDefault().post(map)
                    }
                }
                is NetResult.Error -> ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
            }
        }
    }

    /**
     * 删除消息
     */
    fun delMessage(msg: MsgModel.Msg) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["id"] = msg.id
            when (val result = repository.delMessageNotify(params)) {
                is NetResult.Success -> {
                    _msgModel.value?.let {
                        // Removes the message from the loaded list; pageNum stays the same.
                        it.list.remove(msg)
                        _msgModel.value = it
                    }
                    _toastEvent.value = Event("删除成功")
                }
                is NetResult.Error -> ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
            }
        }
    }
}
