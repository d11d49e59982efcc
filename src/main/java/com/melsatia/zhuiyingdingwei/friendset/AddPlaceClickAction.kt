/*
 * Handles a tap on the add-place frame of FriendSetActivity. A logged-out user is sent to the
 * one-key auth flow. A logged-in non-VIP user gets the VIP upsell dialog, whose confirm goes
 * through AddPlaceVipConfirmListener, and that listener reads the activity back from this action.
 * A VIP user opens FriendSetLocationActivity for the activity's friendId, and an add_place_warn
 * event is reported.
 */
package com.melsatia.zhuiyingdingwei.friendset

import android.widget.FrameLayout
import app.base.dialog.CommonDialog
import app.util.AppUtils
import com.melsatia.net.model.MineModel
import com.melsatia.net.model.UserModel
import com.melsatia.zhuiyingdingwei.R

class AddPlaceClickAction(val activity: FriendSetActivity) : (FrameLayout) -> Unit {
    override fun invoke(flAdd: FrameLayout) {
        if (UserModel.isLogin()) {
            if (!MineModel.asVip()) {
                CommonDialog(activity)
                    .setTitleText(activity.resources?.getString(R.string.dialog_vip_title))
                    .setContentText(activity.resources?.getString(R.string.dialog_vip_center))
                    .setConfirmBackground(
                        activity.resources?.getString(R.string.dialog_vip_btn),
                        R.drawable.shape_w0_h0_bottom_radius10_sold007aff
                    )
                    .setConfirmListener(AddPlaceVipConfirmListener(this))
                    .create()
            } else {
                FriendSetLocationActivity.startSelf(activity, activity.friendId)
                AppUtils.reportEvent(activity, "add_place_warn")
            }
        } else {
            // When oneKeyUtils is null the tap does nothing at all.
            activity.oneKeyUtils?.getAuth()
        }
    }

}
