package com.melsatia.zhuiyingdingwei.friends

/**
 * Whether unread messages wait: reddot 1 shows the red dot on the message icon, 0 hides it.
 */
data class MsgReddotModel(
    var reddot: Int? = 0
)
