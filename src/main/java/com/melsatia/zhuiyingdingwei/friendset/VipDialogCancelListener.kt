package com.melsatia.zhuiyingdingwei.friendset

import com.melsatia.base.dialog.DDialog
import com.melsatia.base.dialog.DDialog.OnCancelListener

/**
 * Cancel only dismisses the dialog, and the object holds no state, so one instance is shared.
 */
object VipDialogCancelListener : OnCancelListener {
    override fun onClick(dialog: DDialog) {
        dialog.dismiss()
    }
}
