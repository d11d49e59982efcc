package com.melsatia.zhuiyingdingwei.friends

import app.util.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * One page of the friend list: the rows of this page and the number of rows of all pages.
 */
data class FriendsModel(
    var list: ArrayList<Friend>? = null,
    var totalRow: Int? = null
) {

    /**
     * One row of the list. The server sends no view type, so [itemType] defaults to [FRIEND]; the
     * list's header and "add" rows are built by the app with [BIG_ICON] and [ADD_FRIEND]. The own
     * row has an empty [id] and [friendId].
     */
    data class Friend(
        var itemType: Int = FRIEND,
        var accuracy: Double? = null,
        var energy: Int? = null,
        var friendDelFalg: String? = null,
        var friendId: String? = null,
        var headImg: String? = null,
        var id: String? = null,
        var latitude: Double? = null,
        var location: String? = null,
        var longitude: Double? = null,
        var nickname: String? = null,
        var updateDate: String? = null,
        var poiName: String? = null,
        var aoiName: String? = null,
        var street: String? = null,
        var streetNum: String? = null,
        var remarks: String? = null,
        var chargeState: Int? = null
    ) {
        companion object {
            const val FRIEND = 0
            const val BIG_ICON = 1
            const val ADD_FRIEND = 2
        }

        /** The battery level as shown in the row, e.g. "85%"; empty when unknown. */
        fun energyText(): String = energy?.let { "$it%" } ?: ""

        /** When the position was reported: the time today, "昨天", a weekday or the date. */
        fun updateDateText(): String {
            val date = updateDate ?: return ""
            for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")) {
                try {
                    val time = SimpleDateFormat(pattern, Locale.CHINA).parse(date) ?: continue
                    return DateUtils.formatRelativeTime(time.time / 1000)
                } catch (e: ParseException) {
                }
            }
            return ""
        }
    }
}
