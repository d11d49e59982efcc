package com.melsatia.zhuiyingdingwei.map

import app.context.AppContext
import app.util.AppUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The map tab's people from getUserReportedOne: the signed-in user (whetherMe) first, then each
 * friend who shares a position with them, in card order.
 */
data class MapFriendModel(var userReportedList: List<Friend>? = null) {

    /**
     * One person on the map. index is 1-based (the card position + 1); a latitude of 0.0 means no
     * position has been reported yet.
     */
    data class Friend(
        var index: Int? = null,
        var userId: String? = null,
        var whetherMe: Boolean? = false,
        var nickname: String? = null,
        var remarks: String? = null,
        var headImg: String? = null,
        var latitude: Double? = 0.0,
        var longitude: Double? = 0.0,
        var energy: Int? = null,
        var chargeState: Int? = null,
        var updateDate: String? = null,
        var location: String? = null,
        var poiName: String? = null,
        var aoiName: String? = null,
        var street: String? = null,
        var streetNum: String? = null
    ) {

        /** The battery level as "85%": this device's own for the user, the reported one for a friend. */
        fun energyTxt(): String? {
            val level = if (whetherMe == true) {
                AppUtils.getBatteryLevel(AppContext.getInstance().context)
            } else {
                energy
            }
            return if (level == null) "" else "$level%"
        }

        /** When the position was reported: "刚刚", "N分钟前", "今天 HH:mm" or "MM-dd HH:mm". */
        fun updateDateText(): String? {
            if (updateDate.isNullOrEmpty()) return ""
            val time = try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(updateDate!!)?.time
            } catch (e: ParseException) {
                null
            } ?: return updateDate
            val minutes = (System.currentTimeMillis() - time) / 60000
            val startOfDay = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            return when {
                minutes < 1 -> "刚刚"
                minutes < 60 -> "${minutes}分钟前"
                time >= startOfDay -> "今天 " + SimpleDateFormat("HH:mm", Locale.CHINA).format(time)
                else -> SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(time)
            }
        }

        /** The reported address (else the place's name), or a note that there is none yet. */
        fun asLocation(): String? {
            return listOf(location, poiName, aoiName).firstOrNull { !it.isNullOrEmpty() } ?: "暂无位置信息"
        }
    }
}
