/*
 * Hosts an AMap map view that shows the user's location dot and friend markers drawn by
 * MapOverlay, with a banner of friend cards kept in step with those markers. onViewCreated binds
 * MapVM to the layout, registers with EventBus, forwards onCreate to mapView, and then runs
 * initView, initMap, initFriendCard and initObserver in that order. MapVM.mapFriendModel feeds
 * both the card adapter and mapOverlay.friends. Selecting a card moves the camera to that friend,
 * and tapping a marker selects the card at the friend's index minus one. EventBus delivers
 * location fixes and keyed maps for login, refresh and friend requests, and these feed back into
 * the view model. currentZoomLevel is shared state: each finished camera change updates it, and
 * each camera move reuses it.
 */
package com.melsatia.zhuiyingdingwei.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.melsatia.base.BaseCleanFragment
import app.base.dialog.CommonDialog
import app.event.EventObserver
import app.util.AppUtils
import app.util.LogUtils
import com.melsatia.net.model.MineModel
import com.melsatia.net.model.UserModel
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.databinding.FragmentMapBinding
import com.melsatia.zhuiyingdingwei.event.LocationEvent
import com.melsatia.zhuiyingdingwei.factory.ViewModelFactory
import com.melsatia.zhuiyingdingwei.friends.FriendsListFragment
import com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryActivity
import com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeActivity
import com.melsatia.zhuiyingdingwei.utils.LocationUtils
import com.melsatia.zhuiyingdingwei.utils.OneKeyUtils
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.ScaleInTransformer
import com.youth.banner.util.BannerUtils
import kotlinx.android.synthetic.main.fragment_map.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick
import java.util.HashMap

class MapFragment : BaseCleanFragment() {

    /**
     * Built by calling ViewModelFactory.create directly on first access; the same instance is
     * bound into the layout and observed in initObserver.
     */
    val viewmodel: MapVM by lazy { ViewModelFactory().create(MapVM::class.java) }

    /**
     * Shown while a friend request from a non-VIP user is pending; the notVipAddFriend observer
     * dismisses it whatever the result.
     */
    var mapLoadingDialog: MapLoadingDialog? = null

    var oneKeyUtils: OneKeyUtils? = null
    /**
     * Cleared after the first changed location event, so the camera centres on the user only once.
     * It is not reset in onDestroyView, so a recreated view does not centre again.
     */
    var isFirstLocation = true

    var mapFriendCardAdapter: MapFriendCardAdapter? = null
    private var aMap: AMap? = null
    private var mapOverlay: MapOverlay? = null
    /**
     * Starting zoom of 17. onCameraChangeFinish overwrites it, so moves from the cards, the locate
     * button and the first fix keep whatever zoom the user last set.
     */
    private var currentZoomLevel = 17f

    /**
     * Lets zoomToSpan run only for the first non-null friend model that arrives while logged in;
     * later updates leave the camera where it is.
     */
    var isFirstZoom: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_map, container, false)

    override fun onInVisible() {
        super.onInVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<FragmentMapBinding>(view)
        binding?.viewmodel = viewmodel
        binding?.lifecycleOwner = viewLifecycleOwner
        EventBus.getDefault().register(this)

        // mapView.onCreate must run before initMap reads mapView.map. The AMap MapView relies on
        // the host forwarding its lifecycle calls, which onResume, onPause, onSaveInstanceState
        // and onDestroyView also do.
        mapView.onCreate(savedInstanceState)
        initView()
        initMap()
        initFriendCard()
        initObserver()
    }

    /**
     * Runs once per view while aMap is null: setUpMap configures the map only on first call, and
     * onDestroyView nulls aMap so a recreated view sets its own map up again. The marker listener
     * below is added on every call.
     */
    private fun initMap() {
        if (aMap == null) {
            aMap = mapView.map
            mapOverlay = MapOverlay(aMap!!, context)
            setUpMap()
        }

        aMap?.apply {
            addOnMarkerClickListener { marker ->
                marker?.let {
                    // The marker's object must be a Friend whose index starts at 1. For example,
                    // index 3 selects banner page 2, which is userReportedList[2].
                    val friend = marker.`object` as MapFriendModel.Friend
                    friendCardBanner.setCurrentItem(friend.index!! - 1)
                }
                // Returning true marks the click as handled, so the map's default marker-click
                // behaviour does not run.
                true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventNotify(map: HashMap<String, Any?>?) {
        // Events are dropped until onVisible has run the first refreshData while logged in, so
        // nothing here refreshes a page that has not loaded yet; a friend request is still sent.
        if (!pageFin && map?.containsKey("NO_VIP_ADD_FRIEND") != true) {
            return
        }
        // Keys are checked one by one, so a map that holds several keys runs each matching branch
        // in the order below.
        map?.apply {
            if (containsKey("IS_LOGIN")) {
                (map["IS_LOGIN"] as Boolean?)?.apply {
                    if (this) {
                        viewmodel.refreshData()
                    } else {
                        aMap?.removecache()
                        aMap?.clear()
                        setupLocationStyle()
                        LocationUtils.get().lastLocation?.let { location ->
                            viewmodel.refreshMineLocal(location)
                            LogUtils.logErrorForClass(
                                MapOverlay::class.java,
                                "o0o0o0----刷新地图marker222"
                            )
                        }
                    }
                }
            }
            if (containsKey("REFRESH_MAP")) {
                viewmodel.refreshData()
                LogUtils.logErrorForClass(
                    MapOverlay::class.java,
                    "o0o0o0----刷新地图marker   REFRESH_MAP"
                )
            }

            if (containsKey("NO_VIP_ADD_FRIEND")) {
                mapLoadingDialog?.showPopupWindow()
                mapLoadingDialog?.start()
                // The value is cast to String, so this key must carry one; the loading dialog
                // stays up until notVipAddFriend emits.
                viewmodel.notVipAddFriend(map["NO_VIP_ADD_FRIEND"] as String)
            }
        }

    }

    fun initFriendCard() {
        // Cards are 35 dp wide with a 16 dp gap between pages, and pages that are not selected
        // shrink to 85%.
        setBannerGalleryEffect(
            friendCardBanner as Banner<MapFriendModel.Friend, MapFriendCardAdapter>,
            35,
            16,
            0.85f
        )
        friendCardBanner.addBannerLifecycleObserver(viewLifecycleOwner)
        friendCardBanner.isAutoLoop(false)
        friendCardBanner.setIntercept(false)
        friendCardBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                LogUtils.logErrorForClass(MapFragment::class.java, "banner position $position")
                val model = viewmodel.mapFriendModel.value
                val userReportedList = model?.userReportedList

                // position indexes userReportedList directly. This works because the adapter is
                // built from that same list in initObserver.
                val friend = if (model != null && userReportedList != null) {
                    userReportedList[position]
                } else {
                    null
                }

                friend?.let {
                    // A latitude of exactly 0.0 counts as "no reported position". The return
                    // leaves onPageSelected without moving the camera or animating a marker.
                    if (it.latitude == 0.0) {
                        return
                    }
                    //跳转到当前好友位置
                    val point = LatLonPoint(it.latitude!!, it.longitude!!)
                    // Keeps the user's current zoom instead of resetting it.
                    aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(AMapDataUtils.convertToLatLng(point), currentZoomLevel))
                    // The jump animation is looked up by banner position, so MapOverlay must hold
                    // its markers in the same order as userReportedList.
                    mapOverlay?.startJumpAnimation(position)
                }
            }
        })
    }

    @SuppressLint("UseRequireInsteadOfGet", "ResourceAsColor")
    private fun initView() {
        // activity!! requires the fragment to be attached here. oneKeyUtils.onCreate is paired
        // with onDestroy in onDestroyView.
        oneKeyUtils = OneKeyUtils(activity!!)
        oneKeyUtils?.onCreate()
        mapLoadingDialog = MapLoadingDialog(activity!!)
        //定位自己
        ivMapMineLoaction.onDebounceClick<ImageView> {
            // If there is no location fix yet, the locate button does nothing.
            LocationUtils.get().lastLocation?.let { location ->
                val latLng = LatLng(location.latitude, location.longitude)
                aMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        currentZoomLevel
                    )
                )
            }
        }
    }

    private fun setRecyclerViewPadding(banner: Banner<MapFriendModel.Friend, MapFriendCardAdapter>, itemPadding: Int) {
        // 拿到 ViewPager2 内部的 RecyclerView 后设置其 padding，从而实现画廊效果。
        val recyclerView = banner.viewPager2.getChildAt(0) as RecyclerView
        val padding: Int
        val orientation: Int = banner.viewPager2.orientation
        // Vertical banners get equal top and bottom padding. Horizontal banners get right padding
        // only, so the next card peeks in from the right while the current card stays flush left.
        if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            padding = itemPadding
            recyclerView.setPadding(0, padding, 0, padding)
        } else {
            padding = itemPadding
            recyclerView.setPadding(0, 0, padding, 0)
        }
        // Turning off clipping lets pages draw into the padding area. Without it, the neighbouring
        // card would be cut off.
        recyclerView.clipToPadding = false
    }

    fun setBannerGalleryEffect(
        banner: Banner<MapFriendModel.Friend, MapFriendCardAdapter>,
        itemWidth: Int,
        pageMargin: Int,
        scale: Float
    ) {
        // The margin transformer is added only for a positive margin. The scale transformer is
        // added only when scale is strictly between 0 and 1, so 0.85 applies and 0 or 1 are
        // skipped.
        if (pageMargin > 0) {
            banner.addPageTransformer(
                MarginPageTransformer(
                    BannerUtils.dp2px(pageMargin.toFloat()).toInt()
                )
            )
        }
        //设置页面间切换效果
        if (scale < 1 && scale > 0) {
            banner.addPageTransformer(ScaleInTransformer(scale))
        }

        //设置Android调整RecyclerView padding,从而实现画廊效果
        setRecyclerViewPadding(
            banner,
            BannerUtils.dp2px((itemWidth + pageMargin).toFloat()).toInt()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering first stops EventBus callbacks from touching views that are being
        // destroyed.
        EventBus.getDefault().unregister(this)
        mapView?.onDestroy()
        oneKeyUtils?.onDestroy()
        aMap?.clear()
        aMap = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun location(locationEvent: LocationEvent) {
        // isChange!! throws if the flag is null. Only the first changed event moves the camera;
        // every event still reaches refreshMineLocal below.
        if (locationEvent.isChange!! && isFirstLocation) {
            isFirstLocation = false
            LogUtils.logErrorForClass(
                FriendsListFragment::class.java, "定位成功-地图页面更新"
            )
            // aMapLocation must be non-null here, or the !! throws.
            val locationPoint = LatLonPoint(
                locationEvent.aMapLocation?.latitude!!,
                locationEvent.aMapLocation?.longitude!!
            )
            aMap?.moveCamera(
                CameraUpdateFactory
                    .newLatLngZoom(
                        AMapDataUtils.convertToLatLng(locationPoint),
                        currentZoomLevel
                    )
            )
        }
        // Runs for every location event, changed or not, and may pass a null aMapLocation through.
        viewmodel.refreshMineLocal(locationEvent.aMapLocation)
        LogUtils.logErrorForClass(MapOverlay::class.java, "o0o0o0----刷新地图marker111")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onVisible() {
        super.onVisible()
        // init comes from the base fragment. Data loads once, and only if the user is logged in.
        // If not, pageFin stays false, so a later onVisible tries again and eventNotify keeps
        // dropping most events.
        if (this.init && !pageFin) {
            if (UserModel.isLogin()) {
                viewmodel.refreshData()
                pageFin = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    private fun setUpMap() {
        val mapSettings = aMap?.uiSettings
        mapSettings?.isMyLocationButtonEnabled = false //禁用系统定位控件
        mapSettings?.isZoomControlsEnabled = false //禁用缩放控件
        mapSettings?.isTiltGesturesEnabled = false //禁用倾斜视角手势
        mapSettings?.isRotateGesturesEnabled = false //禁用旋转手势
        // Turns on the location layer whose look setupLocationStyle defines. Only the zoom is set
        // here; the first location event later centres the map.
        aMap?.isMyLocationEnabled = true

        aMap?.moveCamera(CameraUpdateFactory.zoomTo(currentZoomLevel))

        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {

            }

            // Only finished camera changes are recorded, so zoom levels reached partway through a
            // gesture never reach currentZoomLevel.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                cameraPosition?.let {
                    val zoomLevel = it.zoom
                    LogUtils.logErrorForClass(MapFragment::class.java, "缩放级别：$zoomLevel")
                    currentZoomLevel = it.zoom
                }
            }
        })

        setupLocationStyle()
    }

    private fun setupLocationStyle() {
        // Any exception, including one from the !! on activity resources when the fragment is
        // detached, is printed and swallowed. In that case no style is applied.
        try {
            val myLocationStyle = MyLocationStyle()
            myLocationStyle.myLocationIcon(
                BitmapDescriptorFactory.fromResource(
                    R.mipmap.ic_map_marker_mine
                )
            )
            myLocationStyle.strokeColor(activity?.resources?.getColor(R.color.cd9007AFF)!!) //定位精度圈颜色
            myLocationStyle.strokeWidth(1f) //定位精度圈粗细
            // The location refresh interval is 2000 ms.
            myLocationStyle.interval(2000)
            myLocationStyle.radiusFillColor(activity?.resources!!.getColor(R.color.cd9007AFF)) //定位精度圈填充颜色
            myLocationStyle.myLocationType(5)
            myLocationStyle.showMyLocation(true) //设置是否显示定位小蓝点
            aMap?.setMyLocationStyle(myLocationStyle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun initObserver() {
        viewmodel?.apply {

            // Each non-null model replaces the banner adapter. Markers are drawn only for a
            // logged-in user, and the friends list must be set before onCreate.
            mapFriendModel.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    val adapter = MapFriendCardAdapter(it.userReportedList, viewmodel)
                    (friendCardBanner as Banner<MapFriendModel.Friend, MapFriendCardAdapter>).setAdapter(adapter)

                    if (UserModel.isLogin()) {
                        mapOverlay?.friends = it.userReportedList ?: emptyList()
                        mapOverlay?.onCreate()

                        if (isFirstZoom) {
                            isFirstZoom = false
                            mapOverlay?.zoomToSpan()
                        }
                    }
                }
            })

            // A logged-out user is sent to one-key authorisation, and a non-VIP user gets a
            // recharge dialog. A VIP user opens the track screen: an empty user id for the user's
            // own track, otherwise the friend's userId. whetherMe!! throws if the flag is null.
            trajectoryClick.observe(
                viewLifecycleOwner,
                EventObserver<MapFriendModel.Friend> {
                    if (UserModel.isLogin()) {
                        if (!MineModel.asVip()) {
                            CommonDialog(activity)
                                .setTitleText(resources.getString(R.string.dialog_vip_title))
                                .setContentText(resources.getString(R.string.dialog_vip_center))
                                .setConfirmBackground(
                                    resources.getString(R.string.dialog_vip_btn),
                                    R.drawable.shape_w0_h0_bottom_radius10_sold007aff
                                ).setConfirmListener {
                                    VipRechargeActivity.startSelf(activity)
                                    AppUtils.reportEvent(activity, "look_track")
                                    it.dismiss()
                                }.create()
                        } else {
                            //轨迹
                            if (it.whetherMe!!) {
                                MapTrajectoryActivity.startSelf(
                                    activity,
                                    "",
                                    it.nickname,
                                    it.energy,
                                    it.headImg,
                                    it.chargeState
                                )
                                AppUtils.reportEvent(activity, "trips_bto")
                            } else {
                                MapTrajectoryActivity.startSelf(
                                    activity,
                                    it.userId!!,
                                    it.nickname,
                                    it.energy,
                                    it.headImg,
                                    it.chargeState
                                )
                                AppUtils.reportEvent(activity, "trips_bto")
                            }
                        }
                    } else {
                        oneKeyUtils?.getAuth()
                    }
                })

            notVipAddFriend.observe(viewLifecycleOwner, EventObserver<Int> {
                if (it != null) {
                    // 1 means the request was sent and shows the success dialog; any other value
                    // only dismisses the loader.
                    if (it == 1) {
                        mapLoadingDialog?.dismiss()
                        successDialog()
                    } else {
                        mapLoadingDialog?.dismiss()
                    }
                }
            })

        }
    }

    fun successDialog() {
        // Shown only when notVipAddFriend emits 1; its single button just closes the dialog.
        CommonDialog(activity)
            .setTitleText("已经成功发送好友请求")
            .setContentText("好友同意后您即可事实查看TA的位置啦!")
            .setConfirmBackground(
                "关闭",
                R.drawable.shape_w0_h0_bottom_radius10_sold007aff
            ).setConfirmListener {
                it.dismiss()
            }.create()
    }


}
