/*
 * Confirm handler for the SOS dialog: it opens the VIP recharge screen from the host fragment's
 * activity, reports the event, and closes the dialog.
 */
package com.melsatia.zhuiyingdingwei.friends

import app.base.dialog.CommonDialog
import app.util.AppUtils
import com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeActivity

class SosConfirmListener(
    private val host: SosClickListener
) : CommonDialog.OnConfirmListener {
    override fun onClick(dialog: CommonDialog) {
        host.fragment.run {
            // activity comes from the fragment held by SosClickListener, resolved at click time.
            VipRechargeActivity.startSelf(activity)
            AppUtils.reportEvent(activity, "sos_get_bto")
            dialog.dismiss()
        }
    }
}
