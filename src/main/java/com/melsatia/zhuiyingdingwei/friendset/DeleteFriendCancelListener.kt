package com.melsatia.zhuiyingdingwei.friendset

import com.melsatia.base.dialog.DDialog
import com.melsatia.base.dialog.DDialog.OnCancelListener

/**
 * Cancelling removal only dismisses the dialog, and no request is sent.
 */
object DeleteFriendCancelListener : OnCancelListener {
    override fun onClick(dialog: DDialog) {
        dialog.dismiss()
    }
}
