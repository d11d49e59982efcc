/*
 * Shows the friends list in a RecyclerView, and pull-to-refresh and load-more are handed to
 * FriendsListVM. Clicks published by the view model first check UserModel.isLogin(). When logged
 * out they call oneKeyUtils.getAuth(); when logged in they open the add, settings or message
 * screens. EventBus login and location events either reload the list or only update the user's own
 * location. onViewCreated binds the layout, sets up the views and observers, and then registers on
 * EventBus; onDestroyView unregisters and destroys the OneKeyUtils it created.
 */
package com.melsatia.zhuiyingdingwei.friends

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatia.base.BaseCleanFragment
import app.event.EventObserver
import app.util.AppUtils
import app.util.LogUtils
import com.melsatia.net.model.UserModel
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.databinding.FragmentFriendsListBinding
import com.melsatia.zhuiyingdingwei.event.LocationEvent
import com.melsatia.zhuiyingdingwei.friendset.FriendAddActivity
import com.melsatia.zhuiyingdingwei.friendset.FriendSetActivity
import com.melsatia.zhuiyingdingwei.mine.msg.MsgActivity
import com.melsatia.zhuiyingdingwei.utils.LocationUtils
import com.melsatia.zhuiyingdingwei.utils.OneKeyUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick
import kotlinx.android.synthetic.main.fragment_friends_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FriendsListFragment : BaseCleanFragment(), OnRefreshLoadMoreListener {
    /**
     * Lazy, so the view model and its repository are built on first use, which is the binding in
     * onViewCreated. It lives as long as the fragment instance, so a recreated view binds the same
     * view model.
     */
    val viewmodel: FriendsListVM by lazy { FriendsListVM(FriendsListRepository()) }
    /**
     * Stays null until initData runs, and is rebuilt each time the view is created.
     */
    var oneKeyUtils: OneKeyUtils? = null
    /**
     * Set in onPause and cleared in onResume. Only a resume that follows a pause reloads the list;
     * the first resume after creation does not.
     */
    var isPause = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_friends_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the layout inflated in onCreateView; the lifecycle owner lets the bound LiveData
        // update the views only while this fragment's view is active.
        DataBindingUtil.bind<FragmentFriendsListBinding>(view)?.let { mDataBinding ->
            mDataBinding.viewmodel = viewmodel
            mDataBinding.lifecycleOwner = viewLifecycleOwner
        }
        initStateBar()
        initView()
        initData()
        initObserver()
        EventBus.getDefault().register(this)
        AppUtils.reportEvent(activity, "mainfun")
    }

    private fun initStateBar() {
        // Sizes the spacer view to the status bar height so the content starts below the system
        // bar.
        friendsStatusBar.layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        ivAppBarRight1111.onDebounceClick {
            if (!UserModel.isLogin()) {
                oneKeyUtils?.getAuth()
            } else {
                MsgActivity.startSelf(activity)
                AppUtils.reportEvent(activity, "massage_bto")
            }
        }
    }

    private fun initData() {
        // Built here, after initStateBar has set its click listener; the login-gated handlers call
        // it through ?. and do nothing while it is null.
        oneKeyUtils = OneKeyUtils(activity!!)
        oneKeyUtils?.onCreate()
        // SosClickListener receives this fragment; SosConfirmListener later reaches it through
        // host.fragment to open the recharge screen.
        ivSos.onDebounceClick(onClickListener = SosClickListener(this))
    }

    private fun initObserver() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        viewmodel?.pageState?.observe(viewLifecycleOwner, PageStateObserver(viewmodel, this))
        viewmodel?.addBtnClick?.observe(viewLifecycleOwner, EventObserver {
            if (!UserModel.isLogin()) {
                oneKeyUtils?.getAuth()
            } else {
                FriendAddActivity.startSelf(activity)
                AppUtils.reportEvent(activity, "add_friend")
            }
        })
        viewmodel?.friendClick?.observe(viewLifecycleOwner, EventObserver {
            if (!UserModel.isLogin()) {
                oneKeyUtils?.getAuth()
            } else {
                // A null or empty id opens nothing, because TextUtils.isEmpty is true for null;
                // the !! below comes after that check.
                if (!TextUtils.isEmpty(it.id)) {
                    FriendSetActivity.startSelf(activity, it.id!!)
                    AppUtils.reportEvent(activity, "friend_setting")
                }
            }
        })
        viewmodel?.trajectoryClick?.observe(viewLifecycleOwner, EventObserver(TrajectoryObserver(this)))
    }

    private fun initView() {
        // Load-more fires only on an explicit pull-up, not automatically when the end of the list
        // is reached.
        smartLayout.setEnableAutoLoadMore(false)
        smartLayout.setOnRefreshLoadMoreListener(this)
        rvFriendsList.layoutManager = LinearLayoutManager(activity)
        rvFriendsList.adapter = FriendsListAdapter(viewmodel)
        rvFriendsList.addItemDecoration(FriendsListItemDecoration())
    }

    /**
     * 监听到app状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventNotify(map: java.util.HashMap<String, Any?>?) {
        // Ignores a null map, a missing "IS_LOGIN" key and a null value. Login (true) reloads
        // through onVisible; logout (false) clears the red dot and shows only the last known own
        // location, if there is one.
        if (null != map && map.containsKey("IS_LOGIN") && null != map["IS_LOGIN"]) {
            if (map["IS_LOGIN"] as Boolean) {
                onVisible()
            } else {
                viewmodel?.clearReddot()
                LocationUtils.get().lastLocation?.let {
                    viewmodel?.refreshMineLocal(it)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reportLocation(locationEvent: LocationEvent) {
        // Only events flagged as changed update the list's own-location entry; other location
        // reports are ignored.
        if (locationEvent.isChange!!) {
            LogUtils.logErrorForClass(FriendsListFragment::class.java, "定位成功-好友列表更新")
            viewmodel?.refreshMineLocal(locationEvent.aMapLocation)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewmodel?.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewmodel?.loadMore()
    }

    /**
     * Also reached from the login event and from onReload, so each of these paths runs a full
     * refresh.
     */
    override fun onVisible() {
        super.onVisible()
        LogUtils.logErrorForClass(FriendsListFragment::class.java, "关心-onVisible    ${getInit()}")
        viewmodel?.refresh()
    }

    override fun onInVisible() {
        super.onInVisible()
        LogUtils.logErrorForClass(FriendsListFragment::class.java, "关心-onInVisible")
    }

    /**
     * Logged out: only the user's own last location is shown. Logged in: the whole list is
     * reloaded.
     */
    override fun onReload() {
        super.onReload()
        if (!UserModel.isLogin()) {
            LocationUtils.get().lastLocation?.let {
                viewmodel?.refreshMineLocal(it)
            }
        } else {
            onVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logErrorForClass(FriendsListFragment::class.java, "关心-onResume  $isPause")
        if (isPause) {
            isPause = false
            viewmodel.refresh()
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        LogUtils.logErrorForClass(FriendsListFragment::class.java, "关心-onPause")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so the next view creation can register
        // again.
        EventBus.getDefault().unregister(this)
        oneKeyUtils?.onDestroy()
    }
}
