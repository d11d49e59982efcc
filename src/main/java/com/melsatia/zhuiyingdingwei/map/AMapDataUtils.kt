package com.melsatia.zhuiyingdingwei.map

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint

/**
 * Converts between the map's points (LatLng) and the search's points (LatLonPoint); both are
 * AMap (GCJ-02) coordinates, so only the type changes. A missing point becomes 0,0.
 */
object AMapDataUtils {

    fun convertToLatLonPoint(latLng: LatLng?): LatLonPoint =
        LatLonPoint(latLng?.latitude ?: 0.0, latLng?.longitude ?: 0.0)

    fun convertToLatLng(latLonPoint: LatLonPoint?): LatLng =
        LatLng(latLonPoint?.latitude ?: 0.0, latLonPoint?.longitude ?: 0.0)
}
