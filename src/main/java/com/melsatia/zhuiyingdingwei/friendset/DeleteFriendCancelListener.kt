/*
 * Stateless cancel handler that only dismisses the dialog, so one shared object can serve every
 * delete-friend dialog.
 */
package com.melsatia.zhuiyingdingwei.friendset

import app.base.dialog.CommonDialog
import app.base.dialog.CommonDialog.OnCancelListener

object DeleteFriendCancelListener : OnCancelListener {
    override fun onClick(dialog: CommonDialog) {
        dialog.dismiss()
    }
}
