package com.melsatia.zhuiyingdingwei.main

/**
 * The newest version of the app from getVersionLink: its code and name, what it brings, and the
 * address of its apk.
 */
class VersionModel(
    val versionCode: Int?,
    val versionName: String?,
    val content: String?,
    val downloadUrl: String?
)
