package com.melsatia.zhuiyingdingwei.mine.help

/**
 * One emergency contact from getExigencyLinkman: its id (for deleting it), name and phone number.
 */
class HelpModel(
    val id: Int?,
    val remark: String?,
    val exigencyPhone: String?
)
