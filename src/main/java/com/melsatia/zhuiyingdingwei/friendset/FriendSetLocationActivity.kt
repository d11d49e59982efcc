/*
 * Lets the user pick a point on an AMap map and save it as a location reminder for a friend. The
 * point is the camera centre. When a camera move finishes, that centre is reverse-geocoded through
 * GeocodeSearch, and onRegeocodeSearched fills latitude, longitude, city and both address labels.
 * A PoiItem arriving over EventBus sets the same fields directly and raises isPoiSearch, so the
 * camera move it causes skips the reverse lookup. EventBus also supplies the first LocationEvent,
 * which centres the map, and a remark string. Saving sends the fields through FriendSetRepository
 * in a MainScope coroutine.
 */
package com.melsatia.zhuiyingdingwei.friendset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.melsatia.base.BaseCleanActivity
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.event.LocationEvent
import com.melsatia.zhuiyingdingwei.friends.FriendsListFragment
import com.melsatia.zhuiyingdingwei.map.AMapDataUtils
import com.melsatia.zhuiyingdingwei.map.MapFragment
import com.melsatia.zhuiyingdingwei.utils.LocationUtils

import app.util.LogUtils
import app.util.ToastUtils

import com.gyf.immersionbar.ImmersionBar

import kotlinx.android.synthetic.main.activity_map_corral.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

class FriendSetLocationActivity : BaseCleanActivity(), GeocodeSearch.OnGeocodeSearchListener {

    private var friendId: String? = null

    private var aMap: AMap? = null

    /**
     * Passed with R.id.tvMapTitle to the search dialog's setAdjustInputMode.
     */
    val alignMode = 327680

    private var geocoderSearch: GeocodeSearch? = null

    /**
     * These stay 0.0 until a reverse-geocode result or a PoiItem sets them. Saving checks city and
     * the label, not these.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    val scope: CoroutineScope by lazy { MainScope() }

    /**
     * Only the first LocationEvent moves the camera. Later fixes are ignored, so they never pull
     * the map away from where the user dragged it.
     */
    private var isFirst = true

    val repository by lazy { FriendSetRepository() }

    /**
     * An empty city blocks saving. Only onRegeocodeSearched and the PoiItem handler fill it.
     */
    var city = ""

    /**
     * Set by the PoiItem handler and consumed by the next camera-finish callback, which then skips
     * reCode so the POI's title and coordinates are not overwritten.
     */
    var isPoiSearch = false


    companion object {
        /**
         * friendId may be null. It travels as the "FRIEND_ID" extra, which initView reads back.
         */
        fun startSelf(context: Context, friendId: String?) {
            val intent = Intent(context, FriendSetLocationActivity::class.java)
            intent.putExtra("FRIEND_ID", friendId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_corral)
        // The MapView must get onCreate with the saved state before mapView.map is used in
        // initData.
        mapView.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers only run while
        // the activity exists.
        EventBus.getDefault().register(this)
        initTitle()
        initView()
        initData()
    }

    private fun initData() {
        geocoderSearch = GeocodeSearch(this)
        geocoderSearch?.setOnGeocodeSearchListener(this)
        if (aMap == null) {
            aMap = mapView.map
            setUpMap()
        }
    }


    private fun initTitle() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
    }


    private fun initView() {
        // This progress indicator is dismissed only in onRegeocodeSearched, so it stays up until
        // the first reverse-geocode reply.
        showProgress()
        if (intent != null) {
            friendId = intent.getStringExtra("FRIEND_ID")
        }
        rlLocationRoot.onDebounceClick {
            val searchLocationContent = tvLocationName.text.toString()
            val dialogSearchLocation =
                DialogSearchLocation(this, searchLocationContent, city)
            dialogSearchLocation.apply {
                setAdjustInputMethod(false)
                setAutoShowInputMethod(
                    this@FriendSetLocationActivity.findViewById<EditText>(R.id.etSearchInput),
                    true
                )
                setAdjustInputMode(R.id.tvMapTitle, alignMode)
                setBackground(0)
                showPopupWindow()
                // Launched in scope, so the dialog's doWork is cancelled if the activity is
                // destroyed within the 500 ms delay.
                scope.launch {
                    delay(500)
                    this@apply.doWork()
                }
            }
        }

        ivBackMap.onDebounceClick {
            finish()
        }

        ivMyLoaction.onDebounceClick {
            // If no last location is known, the click does nothing.
            LocationUtils.get().lastLocation?.let {
                val latLng = LatLng(it.latitude, it.longitude)
                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.5f))
            }
        }


        rlLocationRemark.onDebounceClick {
            // The remark screen starts with the current remark. Its result returns as a String
            // event to getLocationRemark.
            FriendSetLocationRemarkActivity.startSelf(this, rlLocationRemark.text.toString())
        }

        tvSaveLocation.onDebounceClick {
            // Both values come only from a reverse-geocode result or a PoiItem, so the user cannot
            // save before a place has been resolved.
            if (TextUtils.isEmpty(city) || TextUtils.isEmpty(tvLocationName.text)) {
                ToastUtils.showToast(this, "请选择位置")
                return@onDebounceClick
            }
            scope.launch {
                // The request runs on the IO dispatcher, and the result branches run back on the
                // main thread of MainScope.
                when (val result = withContext(Dispatchers.IO) {
                    val body = hashMapOf<String, Any?>().apply {
                        put("latitude", latitude)
                        put("longitude", longitude)
                        put("location", tvLocationName.text.toString())
                        put("remindType", "1")
                        put("remarks", rlLocationRemark.text.toString())
                        put("friendId", friendId)
                    }
                    repository.getUserFriendLocationWarn(body)
                }) {
                    is NetResult.Success -> {
                        ToastUtils.showToast(this@FriendSetLocationActivity, "添加成功")
                        finish()
                    }
                    is NetResult.Error -> {
                        // The exception message may be null.
                        ToastUtils.showToast(this@FriendSetLocationActivity, result.exception.message)
                    }
                }
            }
        }
    }

    private fun setUpMap() {
        aMap?.uiSettings?.setScaleControlsEnabled(false)
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.uiSettings?.isTiltGesturesEnabled = false
        aMap?.uiSettings?.isRotateGesturesEnabled = false
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition?) {

            }

            override fun onCameraChangeFinish(position: CameraPosition?) {
                ivSetLocationMarkerCircle.visibility = View.VISIBLE
                ivSetLocationMarker.visibility = View.VISIBLE
                // scalePerPixel is metres per pixel, so its inverse is pixels per metre and radius
                // is 150 m in pixels. For example, 0.5 m/px gives 2 px/m and a 300 px circle.
                val scale = 1 / aMap!!.scalePerPixel
                val radius = (scale * 150).toInt()
                // The pixel value is truncated to an int. Once a pixel covers more than 150 m,
                // radius is 0, so neither the circle resize nor the reverse lookup happens.
                if (radius > 0) {
                    ivSetLocationMarkerCircle.let {
                        val lp = it.layoutParams//取控件当前的布局参数
                        lp.width = radius;
                        lp.height = radius;
                        ivSetLocationMarkerCircle.layoutParams = lp
                    }

                    if (isPoiSearch) {
                        isPoiSearch = false;
                    } else {
                        reCode(AMapDataUtils.convertToLatLonPoint(position?.target))
                    }
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLocationRemark(remark: String?) {
        remark?.let {
            rlLocationRemark.text = remark
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun location(locationEvent: LocationEvent) {
        if (isFirst) {
            LogUtils.logErrorForClass(
                FriendsListFragment::class.java,
                "好友位置提醒-地图页面更新"
            )
            isFirst = false
            // On a failed or missing fix, only the error is logged and the map stays where it is.
            if (locationEvent.aMapLocation == null || locationEvent.aMapLocation!!.errorCode != 0) {
                LogUtils.logErrorForClass(
                    MapFragment::class.java,
                    "定位失败" + locationEvent.aMapLocation?.errorCode + "  " + locationEvent.aMapLocation?.errorInfo
                )
            } else {
                val latLng = LatLng(
                    locationEvent.aMapLocation!!.latitude,
                    locationEvent.aMapLocation!!.longitude
                )
                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.5f))
            }
        }
    }

    //地图拖动后反解析
    fun reCode(latLonPoint: LatLonPoint) {
        // Searches within 1 m of the point, using AMap coordinates. The reply arrives in
        // onRegeocodeSearched.
        val query = RegeocodeQuery(latLonPoint, 1f, GeocodeSearch.AMAP)
        geocoderSearch?.getFromLocationAsyn(query)
    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            result?.let {
                LogUtils.logErrorForClass(
                    FriendSetLocationActivity::class.java,
                    "999999999"
                )
                // The coordinates are taken from the query point, that is the camera centre, not
                // from the matched address.
                latitude = result.regeocodeQuery.point.latitude
                longitude = result.regeocodeQuery.point.longitude
                city = result.regeocodeAddress.city
                // Country, city and district are cut out of the formatted address. For example,
                // "Hubei Wuhan Hongshan Luoyu Road" with city "Wuhan" and district "Hongshan"
                // becomes "Hubei  Luoyu Road". The province is kept.
                var address = result.regeocodeAddress?.formatAddress
                result.regeocodeAddress?.country?.let {
                    address = address?.replace(it, "")
                }
                result.regeocodeAddress?.city?.let {
                    address = address?.replace(it, "")
                }
                result.regeocodeAddress?.district?.let {
                    address = address?.replace(it, "")
                }
                tvLocationName.text = address
                // This overwrites any remark the user entered earlier.
                rlLocationRemark.text = address
            }
        }
        // Runs whatever the result code is, so a failed lookup also hides the progress indicator.
        dismissProgress()
    }


    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun location(poiItem: PoiItem) {
        isPoiSearch = true
        this.latitude = poiItem.latLonPoint.latitude
        this.longitude = poiItem.latLonPoint.longitude
        this.city = poiItem.cityName
        tvLocationName.text = poiItem.title
        rlLocationRemark.text = poiItem.title
        val latLng = LatLng(latitude, longitude)
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19f))
    }


    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
        // Cancels any pending dialog or save coroutine, so none of them touches views after
        // destruction.
        scope.cancel()
        EventBus.getDefault().unregister(this)
    }
}
