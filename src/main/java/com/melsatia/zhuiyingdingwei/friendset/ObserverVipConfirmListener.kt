/*
 * Confirm handler for the VIP dialog from FriendSetObserverAction: it opens VipRechargeActivity
 * from that action's activity, then dismisses the dialog.
 */
package com.melsatia.zhuiyingdingwei.friendset

import app.base.dialog.CommonDialog
import app.base.dialog.CommonDialog.OnConfirmListener
import com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeActivity

class ObserverVipConfirmListener(private val action: FriendSetObserverAction) : OnConfirmListener {
    override fun onClick(dialog: CommonDialog) {
        VipRechargeActivity.startSelf(action.activity)
        dialog.dismiss()
    }
}
