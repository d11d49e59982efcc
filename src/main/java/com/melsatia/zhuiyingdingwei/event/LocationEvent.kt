package com.melsatia.zhuiyingdingwei.event

import com.amap.api.location.AMapLocation

/**
 * One fix of [com.melsatia.zhuiyingdingwei.utils.LocationUtils], posted on EventBus.
 * isChange: the fix succeeded and the position moved since the last good fix (true for the first
 * one); aMapLocation: the fix itself (errorCode != 0 for a failure).
 */
class LocationEvent(
    var isChange: Boolean?,
    var aMapLocation: AMapLocation?
)
