package com.melsatia.zhuiyingdingwei.map.trajectory

/**
 * One day of the trajectory date tabs from getBeforeOneMonthTime: creatDate "yyyy-MM-dd" (sent back
 * as the query), monthDay "MM.dd" and week ("今天", "昨天" or "周X") to show.
 */
data class MapTrajectoryDateModel(
    var creatDate: String? = null,
    var monthDay: String? = null,
    var week: String? = null
)
