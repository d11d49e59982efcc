/*
 * Gives view models shared LiveData channels for UI signals: toast text wrapped in Event, and
 * lazily created integer codes posted to refreshAction, pageState and loadingState. The codes
 * overlap across channels (refreshFinish and pageShowData are both 1), so a value means something
 * only together with the LiveData it arrives on.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.Event

/**
 * Android 事件
 *
 * 1. 弹Toast
 * 2. 显隐ProgressBar
 * 3. 占位布局切换
 *
 * 不是Android 事件
 * 1. 列表刷新
 * 2. 列表加载更多
 * 3. 列表加载完成
 */


open class BaseViewModel : ViewModel() {

    /**
     * Posting each message wrapped in Event makes it show once, even when an observer
     * re-subscribes.
     */
    val _toastEvent = MutableLiveData<Event<String>>()
    val toastEvent: LiveData<Event<String>>
        get() = _toastEvent

    /**
     * 列表刷新操作完成
     */
    val refreshFinish by lazy { 1 }
    /**
     * 列表加载更多操作完成
     */
    val loadMoreFinish by lazy { 3 }

    /**
     * 列表加载更多操作完成，且没有更多数据
     */
    val loadNoMoreData by lazy { 4 }

    /**
     * ViewModel 操作触发列表刷新
     */
    val refreshAction by lazy { MutableLiveData<Int>() }

    /**
     * 占位布局-空数据
     */
    val pageShowEmptyData by lazy { 0 }
    /**
     * 占位布局-有数据
     */
    val pageShowData by lazy { 1 }

    /**
     * 占位布局状态
     */
    val pageState by lazy { MutableLiveData<Int>() }

    /**
     * 显示Progress
     */
    val showProgress by lazy { 100 }
    /**
     * 隐藏Progress
     */
    val dismissProgress by lazy { 101 }
    /**
     * 加载状态
     */
    val loadingState by lazy { MutableLiveData<Int>() }
}
