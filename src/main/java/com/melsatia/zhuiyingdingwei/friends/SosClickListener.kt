package com.melsatia.zhuiyingdingwei.friends

import android.view.View
import app.base.dialog.CommonDialog
import com.melsatia.net.model.MineModel
import com.melsatia.net.model.UserModel
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.mine.help.HelpActivity

/**
 * The SOS button: signed out, it starts the sign-in; a member without VIP gets the VIP dialog
 * (confirm: SosConfirmListener, to the recharge screen); a VIP member opens the SOS screen.
 */
class SosClickListener(val fragment: FriendsListFragment) : (View) -> Unit {
    override fun invoke(ivSos: View) {
        if (!UserModel.isLogin()) {
            fragment.oneKeyUtils?.getAuth()
        } else if (!MineModel.asVip()) {
            CommonDialog(fragment.activity)
                .setTitleText(fragment.resources.getString(R.string.dialog_vip_title))
                .setContentText(fragment.resources.getString(R.string.dialog_vip_center))
                .setConfirmBackground(
                    fragment.resources.getString(R.string.dialog_vip_btn),
                    R.drawable.shape_w0_h0_bottom_radius10_sold007aff
                )
                .setConfirmListener(SosConfirmListener(this))
                .create()
        } else {
            HelpActivity.startSelf(fragment.context)
        }
    }
}
