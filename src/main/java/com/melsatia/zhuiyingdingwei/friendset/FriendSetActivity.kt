/*
 * Reads the friend id from the FRIEND_ID extra, binds the layout to a FriendSetVM and wires each
 * tap either to a small action class or to another screen. The view model owns the data, and the
 * activity only reacts to its toast, loading and delete-place events. OneKeyUtils is created in
 * onCreate and released in onDestroy, paired with its own onCreate and onDestroy calls.
 */
package com.melsatia.zhuiyingdingwei.friendset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventObserver
import app.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.melsatia.base.BaseCleanActivity
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.databinding.ActivityFriendDetailBinding
import com.melsatia.zhuiyingdingwei.utils.OneKeyUtils
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

/**
 * A friend's settings: who they are and their remark, the battery reminder, the place reminders
 * (add, delete) and removing the friend. Loaded again on each resume, so what the remark and
 * place screens changed shows on return.
 */
class FriendSetActivity : BaseCleanActivity() {

    companion object {
        /**
         * Stores the id under FRIEND_ID, the same key onCreate reads back; a null context starts
         * nothing.
         */
        fun startSelf(context: Context?, friendId: String) {
            val intent = Intent(context, FriendSetActivity::class.java)
            intent.putExtra("FRIEND_ID", friendId)
            context?.startActivity(intent)
        }
    }

    /**
     * Null when the extra is missing; onResume then loads nothing.
     */
    var friendId: String? = null
    /**
     * Created on first access by the FriendSetVMFactory initializer; the binding assignment in
     * onCreate is that first access.
     */
    val viewmodel: FriendSetVM by lazy(FriendSetVMFactory)
    var oneKeyUtils: OneKeyUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before any listener or onResume can use friendId.
        friendId = intent?.getStringExtra("FRIEND_ID")
        val binding = DataBindingUtil.setContentView<ActivityFriendDetailBinding>(this, R.layout.activity_friend_detail)
        binding.viewmodel = viewmodel
        // Lets LiveData expressions in the layout update while the activity is alive.
        binding.lifecycleOwner = this
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            // The statusBar view takes the system status bar height, so the app bar starts below
            // it.
            binding.statusBar.layoutParams.height = ImmersionBar.getStatusBarHeight(this@FriendSetActivity)
        }.init()
        binding.tvAppBarTitle.text = "好友设置"
        binding.ivAppBarLeft.onDebounceClick { finish() }
        binding.rvLocationList.layoutManager = LinearLayoutManager(this)
        binding.rvLocationList.adapter = FriendSetAdapter(viewmodel)
        binding.rlRemark.onDebounceClick {
            // Passes the current remark so the remark screen can fill it in; it is null until the
            // data has loaded.
            FriendRemarkSetActivity.startSelf(this, friendId, viewmodel.friendSetModel.value?.remarks)
        }
        binding.flDesc.onDebounceClick(onClickListener = FriendSetObserverAction(this))
        binding.flAdd.onDebounceClick(onClickListener = AddPlaceClickAction(this))
        binding.tvDelete.onDebounceClick(onClickListener = DeleteFriendClickAction(this))
        oneKeyUtils = OneKeyUtils(this)
        oneKeyUtils?.onCreate()
        initObserver()
    }

    private fun initObserver() {
        // Toast texts are compared literally. Only the exact string 删除成功 closes the screen, so
        // changing that message in the view model would leave the screen open.
        viewmodel.toastEvent.observe(this, EventObserver {
            ToastUtils.showToast(this, it)
            // The friend is gone: nothing is left to set here.
            if (it == "删除成功") finish()
        })
        viewmodel.loadingState.observe(this, Observer {
            // Values other than showProgress and dismissProgress are ignored.
            if (it == viewmodel.showProgress) showProgress() else if (it == viewmodel.dismissProgress) dismissProgress()
        })
        // A row's delete tap arrives as an event and becomes the delete request with that
        // reminder's id, which may be null.
        viewmodel.delLocationClick.observe(this, EventObserver {
            viewmodel.delFriendLocation(it.id)
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, which serves as the
        // initial load.
        friendId?.let { viewmodel.refreshAllData(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the oneKeyUtils.onCreate call in onCreate.
        oneKeyUtils?.onDestroy()
    }
}
