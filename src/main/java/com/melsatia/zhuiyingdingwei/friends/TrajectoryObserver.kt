/*
 * Runs as a function object the list fragment calls with the tapped row. It checks sign-in before
 * VIP, so a signed-out user never sees the VIP dialog. Only the recharge and trajectory paths
 * report an analytics event.
 */
package com.melsatia.zhuiyingdingwei.friends

import app.base.dialog.CommonDialog
import app.util.AppUtils
import com.melsatia.net.model.MineModel
import com.melsatia.net.model.UserModel
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryActivity
import com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeActivity

/**
 * "查看轨迹" on a row, as on the map's cards: signed out, it starts the sign-in; without VIP the
 * VIP dialog; with VIP the trajectory screen of that person ("" for the own row).
 */
class TrajectoryObserver(val fragment: FriendsListFragment) : (FriendsModel.Friend) -> Unit {
    override fun invoke(friend: FriendsModel.Friend) {
        // Read once. The confirm lambda below uses this captured value when it runs later.
        val activity = fragment.activity
        if (!UserModel.isLogin()) {
            fragment.oneKeyUtils?.getAuth()
        } else if (!MineModel.asVip()) {
            CommonDialog(activity)
                .setTitleText(fragment.resources.getString(R.string.dialog_vip_title))
                .setContentText(fragment.resources.getString(R.string.dialog_vip_center))
                .setConfirmBackground(
                    fragment.resources.getString(R.string.dialog_vip_btn),
                    R.drawable.shape_w0_h0_bottom_radius10_sold007aff
                ).setConfirmListener {
                    // Confirm opens recharge, logs look_track and then closes the dialog itself.
                    VipRechargeActivity.startSelf(activity)
                    AppUtils.reportEvent(activity, "look_track")
                    it.dismiss()
                }.create()
        } else {
            // A null friendId becomes the empty string, the form the own row is passed in; the
            // other fields may be null and go through as they are.
            MapTrajectoryActivity.startSelf(
                activity,
                friend.friendId ?: "",
                friend.nickname,
                friend.energy,
                friend.headImg,
                friend.chargeState
            )
            AppUtils.reportEvent(activity, "trips_bto")
        }
    }
}
