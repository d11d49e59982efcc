package com.melsatia.zhuiyingdingwei.mine.vip

/**
 * The reply of addWeChatPreOrder: the order number and the fields of the WeChat pay request.
 */
class WsPayModel(
    val orderNo: String?,
    val appId: String?,
    val partnerId: String?,
    val prepayId: String?,
    val packageValue: String?,
    val nonceStr: String?,
    val timeStamp: String?,
    val sign: String?
)
