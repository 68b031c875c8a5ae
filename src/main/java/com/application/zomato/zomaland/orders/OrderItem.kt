/*
 * Gson model of one line in an order's details, giving the item type, title, quantity and
 * preformatted total price.
 */
package com.application.zomato.zomaland.orders

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderItem {
    @Expose
    @SerializedName("item_type")
    val itemType: String? = null

    /**
     * Stays 0 when the JSON has no quantity key, because the initializer runs in the no-argument
     * constructor.
     */
    @Expose
    @SerializedName("quantity")
    val quantity: Int = 0

    @Expose
    @SerializedName("total_price_formatted")
    val totalPriceFormatted: String? = null

    @Expose
    @SerializedName("title")
    val title: String? = null
}
