/*
 * Holds one page of messages with its page counters and flags; each Msg stores every field as a
 * String defaulting to empty, and show() tests only its type field.
 */
package com.melsatia.zhuiyingdingwei.mine.msg

import java.util.ArrayList

data class MsgModel(
    var firstPage: Boolean,
    var lastPage: Boolean,
    var list: ArrayList<Msg>,
    var pageNumber: Int,
    var pageSize: Int,
    var totalPage: Int,
    var totalRow: Int
) {

    data class Msg(
        var content: String = "",
        var createDate: String = "",
        var id: String = "",
        var isConsent: String = "",
        var isRead: String = "",
        var linkUrl: String = "",
        var notifyType: String = "",
        var reciverId: String = "",
        var senderId: String = "",
        var subjoinImg: String = "",
        var title: String = ""
    ) {
        /**
         * True only when notifyType is exactly "1"; the empty default, "01" or " 1" all give
         * false, since this is plain string equality.
         */
        fun show(): Boolean {
            return notifyType == "1"
        }
    }
}
