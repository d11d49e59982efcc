/*
 * Draws a friend list on an AMap map as avatar markers and animates those markers. onCreate resets
 * the map by clearing the marker list, cancelling pending Glide avatar loads, clearing the map and
 * reapplying the location style. It then calls addMark for each friend who is not the user and
 * whose latitude is non-zero. Each addMark starts an asynchronous circle-cropped avatar load, and
 * both its success and failure callbacks build a marker, tag it with its Friend and append it to
 * markers, so marker order follows load completion. The animation methods look markers up in that
 * shared list, and zoomToSpan fits the camera to the friends' coordinates.
 */
package com.melsatia.zhuiyingdingwei.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.util.DisplayUtils
import app.util.LogUtils
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.AlphaAnimation
import com.amap.api.maps.model.animation.AnimationSet
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.maps.model.animation.TranslateAnimation
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.melsatia.zhuiyingdingwei.R

class MapOverlay(val aMap: AMap, val context: Context?) {

    /**
     * Filled only by the avatar load callbacks, so while loads are pending it can hold fewer
     * markers than eligible friends; each marker's object is its Friend.
     */
    var markers = ArrayList<Marker>()
    /**
     * Set by the caller before onCreate or zoomToSpan; both do nothing while it is empty.
     */
    var friends = emptyList<MapFriendModel.Friend>()
    /* 头像加载请求，重新添加marker前取消，以免旧请求再添加marker */
    private val avatarTargets = ArrayList<SimpleTarget<Bitmap?>>()

    /*
     * 根据序号获取对应marker的角标
     * @bannerIndex
     */
    private fun getIndex(bannerIndex: Int): Int {
        // Returns the position of the marker whose Friend.index minus one equals bannerIndex, so
        // bannerIndex 2 matches a friend with index 3; with no match or no markers it falls back
        // to position 0.
        markers?.let {
            for (i in 0 until it.size) {
                val marker = markers[i]
                // The cast relies on addMark setting every marker's object to a Friend, and index
                // is asserted non-null.
                val friend = marker.`object` as MapFriendModel.Friend
                when (bannerIndex) {
                    friend.index!! - 1 -> {
                        return i
                    }
                    else -> continue
                }
            }
        }
        return 0
    }


    /**
     * 根据传入的points得到正确的点。包括所有可视化区域的中点和zoom级别。
     *
     * @param points
     */
    private fun getLatLngBounds(points: List<LatLng>): LatLngBounds {
        // zoomToSpan only calls this with at least one point; each include widens the bounds to
        // cover that point.
        val builder = LatLngBounds.builder()
        for (i in points.indices) {
            builder.include(points[i])
        }
        return builder.build()
    }

    /**
     * 设置显示当前位置和自动定位的类型。（你有连续定位、只定位一次、只显示地图并不进行定位。等等。）
     */
    private fun setupLocationStyle() {
        // 自定义系统定位小蓝点
        try {
            // Any exception here, including a null context hitting the !! below, is caught and
            // only printed, and then setMyLocationStyle is never called.
            val myLocationStyle = MyLocationStyle()
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker_mine))// 设置小蓝点的图标
            myLocationStyle.strokeColor(context!!.resources.getColor(R.color.cd9007AFF))// 设置圆形的边框颜色
            myLocationStyle.strokeWidth(1f)// 设置圆形的边框粗细
            myLocationStyle.interval(2000)
            myLocationStyle.radiusFillColor(context!!.resources.getColor(R.color.cd9007AFF))

            myLocationStyle.myLocationType(5) // 连续定位
            myLocationStyle.showMyLocation(true)
            aMap.setMyLocationStyle(myLocationStyle)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /*
     * 启动动画
     * @param marker
     */
    private fun startBreatheAnimation(marker: Marker) {
        //呼吸效果
        val animation = AnimationSet(true)
        // Opacity fades from 0.5 to 0 while size grows from 1.0 to 3.5 over the same 2000 ms, and
        // both repeat without end (-1), so the marker expands and fades in a loop.
        val alphaAnima = AlphaAnimation(0.5f, 0.0f)
        alphaAnima.setDuration(2000)
        alphaAnima.setRepeatCount(-1) // 设置重复次数
        //缩放动画
        val scaleAnima = ScaleAnimation(1.0f, 3.5f, 1.0f, 3.5f)
        scaleAnima.setDuration(2000)
        scaleAnima.setRepeatCount(-1) // 设置重复次数
        // 添加动画效果给animation
        animation.addAnimation(alphaAnima)
        animation.addAnimation(scaleAnima)
        animation.setInterpolator(LinearInterpolator())

        marker.setAnimation(animation)
        marker.startAnimation()
    }

    /* 加载好友头像并添加Marker，然后存入集合便于后期开始动画 */


    fun addMark(friend: MapFriendModel.Friend) {

        // Each target is kept so that onCreate can cancel it; only onCreate empties this list, so
        // each call here adds one entry.
        avatarTargets.add(Glide.with(context!!)
                .asBitmap().load(friend.headImg)
                .apply(RequestOptions.priorityOf(Priority.HIGH))
                .apply(RequestOptions.circleCropTransform())
                .into(object : SimpleTarget<Bitmap?>() {
                    // A failed load still adds a marker; getBitmapView gets a null bitmap and
                    // shows the default header image.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // Latitude and longitude are asserted non-null here, inside the Glide
                        // callback; onCreate filters only a zero latitude.
                        var currentLatLng = LatLng(friend.latitude!!, friend.longitude!!)
                        var markerOptions = MarkerOptions()
                        markerOptions.position(currentLatLng)
                        markerOptions.draggable(false)
                        markerOptions.icon(BitmapDescriptorFactory.fromView(getBitmapView(friend, null)))
                        val marker = aMap.addMarker(markerOptions)
                        marker.`object` = friend
                        markers.add(marker)
                        LogUtils.logErrorForClass(MapOverlay::class.java, "o0o0o0----marker 现在数量失败+++++++" + markers.size)

                    }

                    // Same steps as the failure path, but the loaded circle-cropped bitmap is used
                    // as the head image.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        var currentLatLng = LatLng(friend.latitude!!, friend.longitude!!)
                        var markerOptions = MarkerOptions()
                        markerOptions.position(currentLatLng)
                        markerOptions.draggable(false)
                        markerOptions.icon(BitmapDescriptorFactory.fromView(getBitmapView(friend, resource)))
                        val marker = aMap.addMarker(markerOptions)
                        marker.`object` = friend
                        markers.add(marker)
                        LogUtils.logErrorForClass(MapOverlay::class.java, "o0o0o0----marker 现在数量成功+++++++++" + markers.size)


                    }
                }))

    }


    /**
     * Inflates a new layout with no parent on each call; fromView turns this view into the marker
     * icon.
     */
    fun getBitmapView(friend: MapFriendModel.Friend, bitmap: Bitmap?): View? {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_user_header_mark, null)
        var headerView = view.findViewById<ImageView>(R.id.ivUserMarkHeader)
        if (null != bitmap) {
            headerView.setImageBitmap(bitmap)
        } else {
            headerView.setImageResource(R.mipmap.ic_user_default_header)
        }
        return view
    }

    /**
     * 在地图上添加marker
     */
    fun onCreate() {
        // With an empty friends list nothing is reset, so markers from an earlier call stay on the
        // map.
        if (friends.isNotEmpty()) {
        LogUtils.logErrorForClass(MapOverlay::class.java, "o0o0o0----friend 原来数量" + friends.size)
        LogUtils.logErrorForClass(MapOverlay::class.java, "o0o0o0----marker 原来数量" + markers.size)
        // The list is emptied before aMap.clear() removes the markers, so no cleared Marker stays
        // referenced; avatar loads still pending are cancelled so they add no marker after it.
        markers.clear()
        avatarTargets.forEach { Glide.with(context!!).clear(it) }
        avatarTargets.clear()
        aMap.removecache()
        aMap.clear()
        // Reapplied after aMap.clear() and before any new avatar load starts.
        setupLocationStyle()
        for (friend in friends) {
            // Skips the user's own entry and any friend whose latitude is exactly 0.0; whetherMe
            // is asserted non-null.
            if (!friend.whetherMe!! && friend.latitude != 0.0) addMark(friend)
        }
        }
    }

    /*
     * 开始生长动画
     * @index
     */
    fun startGrowAnimation(index: Int) {
        // index is one-based. Index 0 is ignored, and index n animates markers[n-1], the n-th
        // marker added in load order, which is not necessarily the n-th friend.
        if (index == 0) {
            return
        }
        // Scales from 0 to full size over 1000 ms, so the marker appears to grow out of its point.
        val animation = ScaleAnimation(0f, 1f, 0f, 1f)
        animation.setInterpolator(LinearInterpolator())
        animation.setDuration(1000)
        markers?.getOrNull(index - 1)?.setAnimation(animation)
        markers?.getOrNull(index - 1)?.startAnimation()
    }


    /*
     * 开始弹跳动画
     * @index
     */
    fun startJumpAnimation(index: Int) {
        // Unlike startGrowAnimation, this resolves index through getIndex by Friend.index: index 3
        // finds the marker whose friend.index is 4.
        if (index == 0) {
            return
        }
        markers?.let {
            // Index 0 returns above, so only non-zero indexes reach this lookup; before any
            // avatar has loaded there is no marker to animate.
            val marker = markers.getOrNull(getIndex(index))
            if (marker != null) {
                val startLatLng = marker.position

                // 标记点上方125dp处的屏幕坐标
                val startPoint = aMap.projection.toScreenLocation(startLatLng)
                // Moving the screen point up 125 dp and converting it back gives a LatLng 125 dp
                // above the marker at the current zoom.
                startPoint.y -= DisplayUtils.dpToPx(125f)
                // 换算回经纬度，作为动画结束的位置
                val endLatLng = aMap.projection.fromScreenLocation(startPoint)
                //动画主体 ，参数中为动画主体结束的位置坐标
                val tranAnim = TranslateAnimation(endLatLng)
                // Maps time to progress toward endLatLng and back. Input 0 gives 0, 0.25 gives
                // 0.375 and 0.5 gives 0.5, the peak. After that, 0.75 gives about 0.067 and 1
                // gives 0, so the marker ends where it started.
                tranAnim.setInterpolator { input ->
                    // 先上升后回落的弹跳插值
                    if (input <= 0.5) (0.5 - 2 * (0.5 - input) * (0.5 - input)).toFloat() else (0.5 - Math.sqrt(
                            (input - 0.5f) * (1.5f - input).toDouble())).toFloat()
                }
                // The rise and fall together take 600 ms.
                tranAnim.setDuration(600)
                //设置动画
                marker.setAnimation(tranAnim)
                //开启动画
                marker.startAnimation()
            } else {
                Log.e("amap", "screenMarker is null")
            }
        }
    }


    /*
     * 获取所有Marker显示间距
     */
    fun zoomToSpan() {
        // Friends with latitude 0.0 are left out, as in onCreate, but the user's own entry is
        // included here.
        if (friends != null && friends.isNotEmpty()) {
            val points = ArrayList<LatLng>()
            for (friend in friends) {
                if (friend.latitude != 0.0) {
                    points.add(LatLng(friend.latitude!!, friend.longitude!!))
                }
            }
            // The camera moves only when at least one point was collected.
            if (points.size > 0) {
                val bounds = getLatLngBounds(points)
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));//200是padding意思
            }
        }
    }


}
