/*
 * Handles a tap on the description frame, and only acts when the view model's friendSetModel holds
 * a value and the user is logged in; otherwise the tap is ignored. Non-VIP users see the VIP
 * dialog wired to ObserverVipConfirmListener. VIP users either remove or set the electricity hint,
 * depending on the model's current state.
 */
package com.melsatia.zhuiyingdingwei.friendset

import android.widget.FrameLayout
import app.base.dialog.CommonDialog
import com.melsatia.net.model.MineModel
import com.melsatia.net.model.UserModel
import com.melsatia.zhuiyingdingwei.R

class FriendSetObserverAction(val activity: FriendSetActivity) : (FrameLayout) -> Unit {
    override fun invoke(flDesc: FrameLayout) {
        val model = activity.viewmodel?.friendSetModel?.value
        if (model != null && UserModel.isLogin()) {
            if (!MineModel.asVip()) {
                CommonDialog(activity)
                    .setTitleText(activity.resources?.getString(R.string.dialog_vip_title))
                    .setContentText(activity.resources?.getString(R.string.dialog_vip_center))
                    .setConfirmBackground(
                        activity.resources?.getString(R.string.dialog_vip_btn),
                        R.drawable.shape_w0_h0_bottom_radius10_sold007aff
                    )
                    .setConfirmListener(ObserverVipConfirmListener(this))
                    .create()
            } else {
                // When electricHint is 2, the tap calls delFriendLocation with electricHintId.
                // Every other value, for example 0 or 1, goes to setElectricity instead.
                if (model.electricHint == 2) {
                    activity.viewmodel.delFriendLocation(model.electricHintId)
                } else {
                    activity.viewmodel.setElectricity()
                }
            }
        }
    }
}
