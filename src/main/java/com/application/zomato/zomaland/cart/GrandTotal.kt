/*
 * Holds a cart total and its currency, formatted on each read through ZUtil with the isPrefix flag
 * negated.
 */
package com.application.zomato.zomaland.cart

import com.library.zomato.ordering.utils.ZUtil

data class GrandTotal(
    var total: Double,
    var currency: String,
    var isPrefix: Boolean
) {
    val formattedTotal: String
    get() = ZUtil.getPriceString(currency, total, !isPrefix)
}
