package com.melsatia.zhuiyingdingwei.utils

import android.content.Context
import app.util.LogUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.melsatia.zhuiyingdingwei.event.LocationEvent
import org.greenrobot.eventbus.EventBus

/**
 * The device's own position: one AMap location client for the whole app. Every fix is posted as a
 * [LocationEvent]; the last good one stays in [lastLocation].
 */
class LocationUtils private constructor() {

    /** The last successful fix, or null before the first one. */
    var lastLocation: AMapLocation? = null
        private set

    private var client: AMapLocationClient? = null

    private val listener = AMapLocationListener { location ->
        val ok = location.errorCode == AMapLocation.LOCATION_SUCCESS
        if (!ok) {
            LogUtils.logErrorForClass(LocationUtils::class.java, "定位失败 ${location.errorCode} ${location.errorInfo}")
        }
        val last = lastLocation
        val moved = ok && (last == null || last.latitude != location.latitude || last.longitude != location.longitude)
        if (ok) lastLocation = location
        EventBus.getDefault().post(LocationEvent(moved, location))
    }

    /** Starts locating, one fix every [intervalSeconds] seconds (the last client is stopped first). */
    fun start(context: Context, intervalSeconds: Int) {
        stop()
        client = AMapLocationClient(context).apply {
            setLocationOption(
                AMapLocationClientOption()
                    .setInterval(intervalSeconds.coerceAtLeast(1) * 1000L)
                    .setNeedAddress(true)
            )
            setLocationListener(listener)
            startLocation()
        }
    }

    fun stop() {
        client?.onDestroy()
        client = null
    }

    companion object {
        private val instance by lazy { LocationUtils() }

        @JvmStatic
        fun get(): LocationUtils = instance
    }
}
