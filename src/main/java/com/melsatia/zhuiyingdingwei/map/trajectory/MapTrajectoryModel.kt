package com.melsatia.zhuiyingdingwei.map.trajectory

/**
 * One segment of a day's trajectory from getUserReportedMessageDetail: a stay (aoiName since
 * firstTime, for standingTime), the move from it (lineState "乘车"/"行走"/"骑行", stateTimeAndKm)
 * and the next stay (aoiNameTwo for standingTimeTwo, until endTimeTwo). A day spent at one place
 * has empty move and second-stay fields.
 */
data class MapTrajectoryModel(
    var aoiName: String? = null,
    var standingTime: String? = null,
    var firstTime: String? = null,
    var endTimeTwo: String? = null,
    var lineState: String? = null,
    var stateTimeAndKm: String? = null,
    var aoiNameTwo: String? = null,
    var standingTimeTwo: String? = null
)
