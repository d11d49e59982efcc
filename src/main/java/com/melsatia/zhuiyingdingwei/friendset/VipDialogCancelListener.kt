/*
 * Stateless cancel handler for VIP dialogs that only dismisses the dialog, so one shared object
 * suffices.
 */
package com.melsatia.zhuiyingdingwei.friendset

import app.base.dialog.CommonDialog
import app.base.dialog.CommonDialog.OnCancelListener

object VipDialogCancelListener : OnCancelListener {
    override fun onClick(dialog: CommonDialog) {
        dialog.dismiss()
    }
}
