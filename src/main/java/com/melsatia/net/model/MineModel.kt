package com.melsatia.net.model

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlinx.android.parcel.Parcelize

/**
 * The signed-in user's profile and VIP state (vipState 2 = VIP), stored under "MINE_MODEL".
 */
@Parcelize
class MineModel(
    val vipState: Int?,
    val vipExpireTime: String?,
    val userInformation: UserInformation?
) : Parcelable {

    companion object {
        fun asVip(): Boolean =
            MMKV.defaultMMKV().decodeParcelable("MINE_MODEL", MineModel::class.java)?.vipState == 2
    }
}
