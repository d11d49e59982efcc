package com.melsatia.zhuiyingdingwei.mine.vip

/**
 * The reply of getVipRechargeStyle: the page's title, how many have bought, and the price cards.
 * Every field has a default, so Gson builds it through the no-argument constructor.
 */
class VipRechargeModel(
    val activityTitle: String? = null,
    val paymentCount: Int? = null,
    val vipMoneyList: List<VipMoney>? = null
) {

    fun paymentCountTxt(): String? = paymentCount?.let { "已有${it}人开通会员" }

    /**
     * One price card: list price vipMoney, price to pay payMoney, the saving discountMoney, the
     * price per day and a discount label ("" shows none). select marks the chosen card.
     */
    class VipMoney(
        val id: Int? = null,
        val vipName: String? = null,
        val vipMoney: String? = null,
        val payMoney: String? = null,
        val discountMoney: String? = null,
        val everydayMoney: String? = null,
        val discount: String = "",
        var select: Boolean = false
    )
}
