/*
 * Shows the message notifications. onCreate attaches a MsgAdapter that shares this screen's MsgVM
 * and binds the view model. It connects pull-to-refresh to refresh and load-more to loadMore,
 * shows toast events, and loads the first page. The view model reports how each load ended through
 * refreshAction.
 */
package com.melsatia.zhuiyingdingwei.mine.msg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventObserver
import app.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.melsatia.base.BaseCleanActivity
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.databinding.ActivityMsgBinding
import com.melsatia.zhuiyingdingwei.factory.ViewModelFactory
import kotlinx.android.synthetic.main.activity_msg.*
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

/**
 * 消息通知: friend requests (agree / refuse), answers, reminders and SOS messages; pull to refresh,
 * scroll to load more, long press to delete.
 */
class MsgActivity : BaseCleanActivity() {

    val viewmodel: MsgVM by lazy {
        ViewModelFactory().create(MsgVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityMsgBinding>(this, R.layout.activity_msg)
        initTitle()
        // The list adapter must be in place before the binding hands it the messages
        rvMsgList.layoutManager = LinearLayoutManager(this)
        rvMsgList.adapter = MsgAdapter(viewmodel)
        binding.viewmodel = viewmodel
        binding.lifecycleOwner = this
        // refresh always asks for page 1; loadMore asks for the page after the last one that
        // loaded.
        smartLayout.setOnRefreshListener { viewmodel.refresh() }
        smartLayout.setOnLoadMoreListener { viewmodel.loadMore() }
        viewmodel.toastEvent.observe(this, EventObserver {
            ToastUtils.showToast(this, it)
        })
        // The first page is loaded here rather than by the refresh header, so the list fills
        // without a pull.
        viewmodel.refresh()
    }

    private fun initTitle() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBar.layoutParams.height = statusBarHeight
        }.init()
        tvAppBarTitle.text = "消息通知"
        ivAppBarLeft.onDebounceClick {
            finish()
        }
    }

    companion object {
        fun startSelf(context: Context?) {
            context?.startActivity(Intent(context, MsgActivity::class.java))
        }
    }
}
