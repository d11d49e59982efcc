/*
 * Shows one person's trajectory. The header comes from the intent extras, and getDate() loads the
 * date list; each list that arrives builds the date tabs and a pager of RouteListFragment pages.
 * Selecting a page asks MapTrajectoryVM.refreshLocationData for that day's points, and each
 * locationList it posts is drawn on the map. userId is shared by the pages and the track requests;
 * an empty userId means the signed-in user. The MapView is sent the activity's lifecycle calls.
 */
package com.melsatia.zhuiyingdingwei.map.trajectory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.base.binding.ImageViewBindings
import app.common.base.constants.AppConstants
import app.util.DisplayUtils
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.gyf.immersionbar.ImmersionBar
import com.melsatia.base.BaseCleanActivity
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.binding.setChargeIcon
import com.melsatia.zhuiyingdingwei.binding.setEnergyIcon
import com.melsatia.zhuiyingdingwei.databinding.ActivityMapTrajectoryBinding
import com.melsatia.zhuiyingdingwei.factory.ViewModelFactory
import com.melsatia.zhuiyingdingwei.map.MapFriendModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

/**
 * 轨迹回放: the user's header (name, battery), the days of the last month as tabs over a pager
 * of their segment lists, and the selected day's track on the map.
 */
class MapTrajectoryActivity : BaseCleanActivity() {

    companion object {
        /** userId "" shows the signed-in user's own trajectory. */
        fun startSelf(
            context: Context?,
            userId: String,
            nickname: String?,
            energy: Int?,
            headImg: String?,
            chargeState: Int?
        ) {
            // Energy and chargeState are put in only when known, so initHeader can use hasExtra to
            // keep them null instead of showing 0.
            val intent = Intent(context, MapTrajectoryActivity::class.java)
            intent.putExtra(AppConstants.USER_ID_KEY, userId)
            intent.putExtra(AppConstants.USER_NAME_KEY, nickname)
            energy?.let { intent.putExtra(AppConstants.ELECTRIC_KEY, it) }
            intent.putExtra(AppConstants.USER_HEADER_KEY, headImg)
            chargeState?.let { intent.putExtra(AppConstants.CHARGE_STATE_KEY, it) }
            context?.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityMapTrajectoryBinding

    val viewmodel: MapTrajectoryVM by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(MapTrajectoryVM::class.java)
    }

    private var aMap: AMap? = null

    var userId: String = ""

    private var dates: List<MapTrajectoryDateModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map_trajectory)
        binding.viewmodel = viewmodel
        binding.lifecycleOwner = this
        // With a transparent status bar the content starts under it, so the next line grows the
        // back button's top margin by the bar's height.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        (binding.ivMapBack.layoutParams as ViewGroup.MarginLayoutParams).topMargin += ImmersionBar.getStatusBarHeight(this)
        // The MapView gets onCreate before initMap reads its map. initObserver runs before
        // getDate, so the date list that getDate posts already has an observer.
        binding.mapView.onCreate(savedInstanceState)
        initMap()
        initHeader()
        initObserver()
        binding.ivMapBack.onDebounceClick {
            finish()
        }
        viewmodel.getDate()
    }

    private fun initMap() {
        aMap = binding.mapView.map
        aMap?.uiSettings?.apply {
            isMyLocationButtonEnabled = false
            isZoomControlsEnabled = false
            isTiltGesturesEnabled = false
            isRotateGesturesEnabled = false
        }
        // The map starts at zoom 15; showTrack later moves the camera to fit the day's points.
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(15f))
    }

    private fun initHeader() {
        // A missing extra is read as "", which is the same as the user's own trajectory.
        userId = intent.getStringExtra(AppConstants.USER_ID_KEY) ?: ""
        // whetherMe is true for the user's own trajectory, so energyTxt shows this device's
        // battery. For a friend it shows the passed energy, or "" when none was passed.
        val person = MapFriendModel.Friend(
            whetherMe = userId.isEmpty(),
            nickname = intent.getStringExtra(AppConstants.USER_NAME_KEY),
            headImg = intent.getStringExtra(AppConstants.USER_HEADER_KEY),
            energy = if (intent.hasExtra(AppConstants.ELECTRIC_KEY)) intent.getIntExtra(AppConstants.ELECTRIC_KEY, 0) else null,
            chargeState = if (intent.hasExtra(AppConstants.CHARGE_STATE_KEY)) intent.getIntExtra(AppConstants.CHARGE_STATE_KEY, 0) else null
        )
        // The default head is set first so that it stays when headImg is null or empty; an empty
        // headImg is passed on as null.
        binding.ivUserHeader.setImageResource(R.mipmap.ic_user_default_header)
        ImageViewBindings.loadHeaderUrl(binding.ivUserHeader, person.headImg?.takeIf { it.isNotEmpty() })
        binding.tvUserName.text = if (person.nickname.isNullOrEmpty()) "我" else person.nickname
        setEnergyIcon(binding.tvElectricOne, person)
        setChargeIcon(binding.tvElectricTwo, person)
        binding.tvElectricTxt.text = person.energyTxt()
    }

    private fun initObserver() {
        // Null lists are ignored, so a null post leaves the tabs and the track as they are.
        viewmodel.dateList.observe(this, Observer { list ->
            if (list != null) showDates(list)
        })
        viewmodel.locationList.observe(this, Observer { list ->
            if (list != null) showTrack(list)
        })
    }

    /** The date tabs (newest first) over one page per day; the first day's track is drawn at once. */
    private fun showDates(list: List<MapTrajectoryDateModel>) {
        // Kept in a field so the pager adapter, the tab adapter and loadTrack all index the same
        // list.
        dates = list
        // Each page is a RouteListFragment for that day's creatDate and the same userId. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
        binding.tragVp.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = dates.size

            override fun getItem(position: Int): Fragment =
                RouteListFragment.newInstance(userId, dates[position].creatDate)
        }
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = dates.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = SimplePagerTitleView(context)
                // Each title has two lines, week over monthDay; a null part shows as empty.
                title.text = "${dates[index].week ?: ""}\n${dates[index].monthDay ?: ""}"
                title.textSize = 13f
                title.normalColor = ContextCompat.getColor(context, R.color.c999999)
                title.selectedColor = ContextCompat.getColor(context, R.color.c007AFF)
                // Changing currentItem fires onPageSelected below, which loads that day's track.
                title.onDebounceClick {
                    binding.tragVp.currentItem = index
                }
                return title
            }
        }
        binding.trajMagic.navigator = navigator
        // Binds the tab indicator to the pager's scrolling and selection.
        ViewPagerHelper.bind(binding.trajMagic, binding.tragVp)
        binding.tragVp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                loadTrack(position)
            }
        })
        // onPageSelected does not fire for the page already shown, so the current day's track is
        // loaded here.
        loadTrack(binding.tragVp.currentItem)
    }

    private fun loadTrack(position: Int) {
        // An index past the end of the list, or a null creatDate, loads nothing and keeps the
        // track already drawn.
        val date = dates.getOrNull(position)?.creatDate ?: return
        viewmodel.refreshLocationData(userId, date)
    }

    /** The day's reported points as a line from a start pin to an end pin, framed by the camera. */
    private fun showTrack(list: List<TestModel>) {
        val map = aMap ?: return
        // clear() removes the previous day's line and pins before drawing, even when the new day
        // has no points.
        map.clear()
        // Drops points with a missing coordinate or a latitude of 0.0, so such a point never pulls
        // the line to 0,0.
        val points = list.filter { it.latitude != null && it.longitude != null && it.latitude != 0.0 }
            .map { LatLng(it.latitude!!, it.longitude!!) }
        if (points.isEmpty()) return
        // A line needs two points. For example, 3 points give a line, a start pin, an end pin and
        // a camera framing all three. A single point gives only the start pin, centred at zoom 16.
        if (points.size > 1) {
            map.addPolyline(
                PolylineOptions().addAll(points)
                    .width(DisplayUtils.dpToPx(4f).toFloat())
                    .color(ContextCompat.getColor(this, R.color.c007AFF))
            )
        }
        map.addMarker(
            MarkerOptions().position(points.first())
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_track_start))
        )
        if (points.size > 1) {
            map.addMarker(
                MarkerOptions().position(points.last())
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_track_end))
            )
            val bounds = LatLngBounds.builder()
            points.forEach { bounds.include(it) }
            // The 50 dp padding keeps the pins away from the map's edges.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), DisplayUtils.dpToPx(50f)))
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(points.first(), 16f))
        }
    }

    override fun onResume() {
        super.onResume()
        // The MapView follows the activity through resume, pause, save and destroy, so the map
        // draws and releases its resources along with the screen.
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        // With aMap null, a track that arrives after destroy returns at the top of showTrack.
        aMap = null
    }
}
