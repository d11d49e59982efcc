/*
 * Head image and nickname of a user, carried inside MineModel.
 */
package com.melsatia.net.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class UserInformation(val headImg: String?, val nickname: String?) : Parcelable
