/*
 * Builds or recovers the three tab fragments on creation, registers on EventBus, installs its
 * error listener with ErrorDispatcher, checks the version and asks for location permission;
 * onDestroy undoes each of these. Location fixes arrive as LocationEvent posts on the main thread
 * and are sent to MainRepository.trackReported through a MainScope that ends with the activity.
 * The visible tab is kept in current, saved across recreation and used to hide the old fragment
 * when another one is picked.
 */
package com.melsatia.zhuiyingdingwei.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.Fragment
import app.common.base.constants.AppConstants
import app.net.common.ErrorDispatcher
import app.net.listener.ErrorCodeListener
import app.util.AppUtils
import app.util.LogUtils
import app.util.ToastUtils
import com.amap.api.location.AMapLocation
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melsatia.base.BaseCleanActivity
import com.melsatia.net.model.NetResult
import com.melsatia.net.model.UserModel
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.event.LocationEvent
import com.melsatia.zhuiyingdingwei.friends.FriendsListFragment
import com.melsatia.zhuiyingdingwei.map.MapFragment
import com.melsatia.zhuiyingdingwei.mine.MineFragment
import com.melsatia.zhuiyingdingwei.splash.ConfigModel
import com.melsatia.zhuiyingdingwei.utils.LocationUtils
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home screen: three tabs (关心 friends, 定位 map, 我的 mine) shown and hidden in one
 * container. It also checks for a newer version, reports the own position to the server while
 * signed in, and handles the server's warn codes.
 */
class MainActivity : BaseCleanActivity() {

    companion object {
        private const val TAB_KEY = "TAB"
        /**
         * Fragment tags by tab index. The same index is used in fragments, TAB_EVENTS and showTab.
         */
        private val TAGS = arrayOf("care", "location", "mine")
        private val TAB_EVENTS = arrayOf(AppConstants.CARE_TAB, AppConstants.LOCATION_TAB, AppConstants.MY_TAB)

        fun startSelf(context: Context?) {
            context?.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    private val repository = MainRepository()
    /**
     * Runs the version check and track reports on the main thread. It is cancelled in onDestroy,
     * so no reply reaches a destroyed activity.
     */
    private val scope = MainScope()
    private lateinit var fragments: List<Fragment>
    /**
     * Index 0 to 2 of the visible tab.
     */
    private var current = 0

    /** The newer version the server offers, or null. */
    private var newVersion: VersionModel? = null

    /**
     * Code -5 signs the user out only while still signed in, so repeated -5 replies give a single
     * toast; any other code is only logged.
     */
    private val errorListener = object : ErrorCodeListener {
        override fun onErrorCode(code: Int?) {
            if (code == -5) {
                // the token is no longer valid (signed in elsewhere, account gone)
                if (UserModel.isLogin()) {
                    UserModel.logOut()
                    ToastUtils.showToast(this@MainActivity, "登录已失效，请重新登录")
                }
            } else {
                LogUtils.logErrorForClass(MainActivity::class.java, "服务器返回码 $code")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        initTabs(savedInstanceState)
        EventBus.getDefault().register(this)
        // A single static slot: this replaces any earlier listener, and onDestroy clears it only
        // if it still holds this one.
        ErrorDispatcher.listener = errorListener
        checkVersion()
        startLocation()
    }

    private fun initTabs(savedInstanceState: Bundle?) {
        val manager = supportFragmentManager
        // After a recreation the fragment manager already holds the fragments under their tags, so
        // they are looked up first and new ones are made only when missing.
        fragments = listOf(
            manager.findFragmentByTag(TAGS[0]) ?: FriendsListFragment(),
            manager.findFragmentByTag(TAGS[1]) ?: MapFragment(),
            manager.findFragmentByTag(TAGS[2]) ?: MineFragment()
        )
        // Restores the visible tab, defaulting to 0, the friends tab.
        current = savedInstanceState?.getInt(TAB_KEY) ?: 0
        // Fragments are added only on a fresh start. commitNow runs the transaction at once, so
        // they exist before the tab listener can show or hide them.
        if (savedInstanceState == null) {
            val transaction = manager.beginTransaction()
            fragments.forEachIndexed { i, fragment ->
                transaction.add(R.id.flMainContent, fragment, TAGS[i])
                if (i != current) transaction.hide(fragment)
            }
            transaction.commitNow()
        }
        rgMainTab.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbMainCare -> showTab(0)
                R.id.rbMainLocation -> showTab(1)
                R.id.rbMainMine -> showTab(2)
            }
        }
    }

    private fun showTab(index: Int) {
        // Picking the tab already shown does nothing and reports no event.
        if (index == current) return
        supportFragmentManager.beginTransaction()
            .hide(fragments[current])
            .show(fragments[index])
            .commit()
        current = index
        AppUtils.reportEvent(this, TAB_EVENTS[index])
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(TAB_KEY, current)
    }

    /** 3: the server offers a newer version than this one (the "new" badge of the mine tab); else 1. */
    fun isOpen(): Int = if (newVersion != null) 3 else 1

    private fun checkVersion() {
        // The result is not awaited: a failed request leaves newVersion null, so isOpen keeps
        // returning 1.
        scope.launch {
            (repository.getVersionLink() as? NetResult.Success)?.data?.let {
                if (isNewer(it)) newVersion = it
            }
        }
    }

    /**
     * A versionCode decides when present. For example, server 12 against installed 11 is newer,
     * and 11 against 11 is not. Without a code, any non-empty versionName that differs from the
     * installed name counts as newer, in either direction.
     */
    private fun isNewer(model: VersionModel): Boolean {
        model.versionCode?.let {
            val info = packageManager.getPackageInfo(packageName, 0)
            return it > PackageInfoCompat.getLongVersionCode(info)
        }
        return !model.versionName.isNullOrEmpty() && model.versionName != AppUtils.getVersionName()
    }

    private fun startLocation() {
        XXPermissions.with(this)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    val config = MMKV.defaultMMKV().decodeParcelable("CONFIG_MODEL", ConfigModel::class.java)
                    // The interval comes from the stored config, and 60 is used when no config is
                    // stored or its field is null.
                    LocationUtils.get().start(this@MainActivity, config?.reportingInterval ?: 60)
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    // Only a toast: location is not started, so no LocationEvent arrives and no
                    // track is sent.
                    ToastUtils.showToast(this@MainActivity, "未获得定位权限，无法获取您的位置")
                }
            })
    }

    /** Each good fix goes to the server while signed in (the own track and the friends' view of it). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun location(locationEvent: LocationEvent) {
        val location = locationEvent.aMapLocation ?: return
        // Fixes with an errorCode other than LOCATION_SUCCESS, and any fix while signed out, are
        // dropped.
        if (location.errorCode != AMapLocation.LOCATION_SUCCESS || !UserModel.isLogin()) return
        // A fix time of 0 or less is replaced by the current time in milliseconds; battery and
        // charging state are read at the moment of the fix.
        val map = hashMapOf<String, Any?>(
            "latitude" to location.latitude,
            "longitude" to location.longitude,
            "time" to (location.time.takeIf { it > 0 } ?: System.currentTimeMillis()),
            "energy" to AppUtils.getBatteryLevel(this),
            "chargeState" to AppUtils.getChargingStatus(this),
            "location" to location.address,
            "poiName" to location.poiName,
            "aoiName" to location.aoiName,
            "street" to location.street,
            "streetNum" to location.streetNum
        )
        // a query map may hold no null value
        map.values.removeAll { it == null }
        // The request's result is ignored, and a failed report is not retried.
        scope.launch { repository.trackReported(map) }
    }

    /** `{"PAGE_2": …}` switches to the map tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventNotify(map: HashMap<String, Any?>?) {
        if (map?.containsKey(AppConstants.PAGE_TWO) == true) {
            // Checking the radio button fires the group's listener, which calls showTab(1), so
            // this switch takes the same path as a tap.
            rbMainLocation.isChecked = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each step here undoes one from onCreate: the EventBus registration, the error listener,
        // the location updates and the coroutine scope.
        EventBus.getDefault().unregister(this)
        if (ErrorDispatcher.listener === errorListener) ErrorDispatcher.listener = null
        LocationUtils.get().stop()
        scope.cancel()
    }
}
