package com.melsatia.zhuiyingdingwei.splash

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The app's configuration from getAppConfig, stored under "CONFIG_MODEL": how often the own
 * position is reported (seconds) and the customer-service contacts.
 */
@Parcelize
class ConfigModel(
    val reportingInterval: Int?,
    val customerQq: String?,
    val customerEmail: String?,
    val customerPhone: String?
) : Parcelable
