/*
 * Holds the emergency-contact state for HelpActivity and its rows. Each call runs in
 * viewModelScope against HelpRepository. Successes reach the screen through _toastEvent, helpList
 * or addSuccess, while errors are toasted directly with the application context. Adding or
 * deleting a contact reloads the whole list afterwards instead of editing it locally.
 */
package com.melsatia.zhuiyingdingwei.mine.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.AppContext
import app.event.Event
import app.util.ToastUtils
import app.viewmodel.BaseViewModel
import com.melsatia.net.model.NetResult
import kotlinx.coroutines.launch

/**
 * 紧急求助viewModel层: the emergency contacts (list, add, delete) and the one-key help call.
 */
class HelpVM(val repository: HelpRepository) : BaseViewModel() {

    private val _helpList = MutableLiveData<List<HelpModel>>()
    val helpList: LiveData<List<HelpModel>>
        get() = _helpList

    /**
     * Fires after a contact was added, so the screen can clear its input.
     */
    val addSuccess = MutableLiveData<Event<Int>>()

    /**
     * 获取紧急联系人
     */
    fun getExigencyLinkman() {
        viewModelScope.launch {
            // A successful reply with no data posts an empty list, so the rows are cleared rather
            // than left stale.
            when (val result = repository.getExigencyLinkman()) {
                is NetResult.Success -> _helpList.value = result.data ?: ArrayList()
                is NetResult.Error -> ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
            }
        }
    }

    /**
     * 添加紧急联系人
     */
    fun addExigencyLinkman(remark: String, exigencyPhone: String) {
        viewModelScope.launch {
            // Sent under the keys remark and exigencyPhone; HelpActivity has already trimmed both
            // and checked that neither is empty.
            val params = hashMapOf<String, Any?>("remark" to remark, "exigencyPhone" to exigencyPhone)
            when (val result = repository.addExigencyLinkman(params)) {
                is NetResult.Success -> {
                    _toastEvent.value = Event("添加成功")
                    addSuccess.value = Event(0)
                    // Starts a separate coroutine for the reload; this one ends without waiting
                    // for it.
                    getExigencyLinkman()
                }
                is NetResult.Error -> ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
            }
        }
    }

    /**
     * 删除紧急联系人
     */
    fun delectExigencyLinkman(model: HelpModel) {
        viewModelScope.launch {
            // Only the contact's id is sent.
            val params = hashMapOf<String, Any?>("id" to model.id)
            when (val result = repository.delectExigencyLinkman(params)) {
                is NetResult.Success -> {
                    _toastEvent.value = Event("删除成功")
                    // The deleted row disappears only when this reload returns.
                    getExigencyLinkman()
                }
                is NetResult.Error -> ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
            }
        }
    }

    /**
     * 一键求助: the server sends an SOS message to every emergency contact.
     */
    fun oneKeyForHelp() {
        viewModelScope.launch {
            when (val result = repository.oneKeyForHelp()) {
                is NetResult.Success -> _toastEvent.value = Event("求助信息已发送给您的紧急联系人")
                is NetResult.Error -> ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
            }
        }
    }
}
