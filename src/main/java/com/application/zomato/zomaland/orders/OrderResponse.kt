/*
 * Gson model of an order response that combines a status string, the OrderSummary, the EventInfo
 * and a title and image. All of these fields are nullable and default to null.
 */
package com.application.zomato.zomaland.orders

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderResponse {
    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("order")
    val order: OrderSummary? = null

    @Expose
    @SerializedName("event")
    val event: EventInfo? = null

    @Expose
    @SerializedName("title")
    val title: String? = null

    @Expose
    @SerializedName("image")
    val image: String? = null
}
