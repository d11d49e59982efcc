package com.melsatia.zhuiyingdingwei.login

import com.melsatia.net.model.NetResult
import com.melsatia.net.model.UserModel
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

/**
 * The end of every sign-in (SMS code or one-key): keeps the user under "USER_MODEL" (its token
 * goes on every request from now on), fetches my data into "MINE_MODEL" and tells every page
 * with `{"IS_LOGIN": true}`. False when the reply carries no token.
 */
suspend fun LoginRepository.keepSignedIn(userModel: UserModel?): Boolean {
    if (userModel?.user?.token.isNullOrEmpty()) return false
    MMKV.defaultMMKV().encode("USER_MODEL", userModel)
    (getMyByUser() as? NetResult.Success)?.data?.let {
        MMKV.defaultMMKV().encode("MINE_MODEL", it)
    }
    EventBus.getDefault().post(hashMapOf<String, Any?>("IS_LOGIN" to true))
    return true
}
