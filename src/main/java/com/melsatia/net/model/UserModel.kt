/*
 * Reads and clears the signed-in user that MMKV stores. Logging out also drops the stored profile
 * and posts an IS_LOGIN false event on the default EventBus.
 */
package com.melsatia.net.model

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlinx.android.parcel.Parcelize
import org.greenrobot.eventbus.EventBus

/**
 * The signed-in user, stored under "USER_MODEL"; its token goes on every request.
 */
@Parcelize
class UserModel(val user: User?) : Parcelable {

    @Parcelize
    class User(val id: String?, val token: String?) : Parcelable

    companion object {
        /**
         * True only when a stored UserModel has a non-null token; a missing key or a missing user
         * gives false.
         */
        fun isLogin(): Boolean =
            MMKV.defaultMMKV().decodeParcelable("USER_MODEL", UserModel::class.java)?.user?.token != null

        /**
         * Both keys are removed before the event is posted, so isLogin and MineModel.asVip already
         * return false when it is sent.
         */
        fun logOut() {
            MMKV.defaultMMKV().removeValueForKey("USER_MODEL")
            MMKV.defaultMMKV().removeValueForKey("MINE_MODEL")
            EventBus.getDefault().post(hashMapOf<String, Any>("IS_LOGIN" to false))
        }
    }
}
