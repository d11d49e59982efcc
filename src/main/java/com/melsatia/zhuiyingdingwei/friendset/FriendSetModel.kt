package com.melsatia.zhuiyingdingwei.friendset

/**
 * A friend's settings: who they are, whether the battery reminder is on (electricHint 2 on, 1 off;
 * electricHintId is the reminder to delete to turn it off) and the place reminders set for them.
 * friendDelFalg "1": the friend has removed the user.
 */
data class FriendSetModel(
    var electricHint: Int? = null,
    var electricHintId: Int? = null,
    var friendDelFalg: String? = null,
    var friendId: String? = null,
    var friendLocationRemindList: List<FriendLocationRemindModel>? = null,
    var headImg: String? = null,
    var nickname: String? = null,
    var phone: String? = null,
    var remarks: String? = null
) {

    /** One place reminder: the user is told when the friend reaches this place. */
    data class FriendLocationRemindModel(
        var id: Int? = null,
        var latitude: Double? = null,
        var location: String? = null,
        var longitude: Double? = null,
        var remarks: String? = null
    )
}
