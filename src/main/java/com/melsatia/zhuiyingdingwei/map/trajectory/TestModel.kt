/*
 * Holds one recorded location point as a mutable data class: coordinates, motion, address parts
 * and record metadata.
 */
package com.melsatia.zhuiyingdingwei.map.trajectory

/**
 * Nullable numeric and text fields default to zero or empty, while the id, user, date, time and
 * address strings have no default and must be passed.
 */
data class TestModel(
    var accuracy: Double? = 0.0,
    var aoiName: String,
    var bearing: Float? = 0f,
    var creatDate: Long,
    var delFlag: String,
    var hhmm: String,
    var id: String,
    var latitude: Double? = 0.0,
    var location: String? = "",
    var longitude: Double? = 0.0,
    var poiName: String,
    var speed: Float? = 0f,
    var street: String,
    var streetNum: String,
    var userId: String,
    var locationType: String ? = "",
    var trustedLevel: String ? = "",
    var description: String ? = "",
    var floor: String ? = "",
    var adcode: String ? = "",
    var buildingId: String ? = ""
)
