/*
 * Shows a confirmation dialog when the delete text is tapped. Nothing is removed here; removal
 * happens only if the user confirms through DeleteFriendConfirmListener.
 */
package com.melsatia.zhuiyingdingwei.friendset

import android.view.View
import android.widget.TextView
import app.base.dialog.CommonDialog

class DeleteFriendClickAction(val activity: FriendSetActivity) : (TextView) -> Unit {
    override fun invoke(tvDelete: TextView) {
        // The close icon is hidden, so the user picks between the cancel and confirm buttons.
        CommonDialog(activity)
            .setContentText(
                "移除好友后，你们将不可以互\n相实时查看对方的位置信息，" +
                        "\n您确定移除好友吗？"
            )
            .setCancelText("不了")
            .setConfirmText("确认")
            .setCancelListener(DeleteFriendCancelListener)
            .setConfirmListener(DeleteFriendConfirmListener(this))
            .setCloseVisibility(View.GONE)
            .create()
    }

}
