package com.melsatia.zhuiyingdingwei.mine.vip

/**
 * The reply of addZhiFuBaoPreOrder: the order number and the signed order string for Alipay.
 */
class PayModel(
    val orderNo: String?,
    val orderInfo: String?
)
