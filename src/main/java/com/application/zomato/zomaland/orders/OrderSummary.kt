/*
 * Gson model holding an order's line items and its total, which arrives as preformatted text.
 */
package com.application.zomato.zomaland.orders

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderSummary {
    @Expose
    @SerializedName("order_details")
    val orderDetails: List<OrderItem>? = null

    @Expose
    @SerializedName("total_formatted")
    val totalFormatted: String? = null
}
