/*
 * Carries out the friend removal after the user confirms: it asks the activity's view model to
 * delete the friend, logs a delete_friend event and dismisses the dialog.
 */
package com.melsatia.zhuiyingdingwei.friendset

import app.base.dialog.CommonDialog
import app.base.dialog.CommonDialog.OnConfirmListener
import app.util.AppUtils
import com.melsatia.zhuiyingdingwei.utils.LocationUtils

class DeleteFriendConfirmListener(private val action: DeleteFriendClickAction) : OnConfirmListener {
    override fun onClick(dialog: CommonDialog) {
        // The address is null when LocationUtils holds no last location. If viewmodel is null no
        // delete request is sent, yet the event is still reported.
        action.activity.viewmodel?.delFriend(
            action.activity.friendId,
            LocationUtils.get().lastLocation?.address
        )
        AppUtils.reportEvent(action.activity, "delete_friend")
        dialog.dismiss()
    }
}
