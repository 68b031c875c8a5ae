/*
 * Gson model of the event tied to an order, holding its name, image URL and a nested Venue, each
 * of which stays null when absent.
 */
package com.application.zomato.zomaland.orders

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EventInfo {
    @Expose
    @SerializedName("name")
    val name: String? = null
    @Expose
    @SerializedName("image_url")
    val imageUrl: String? = null
    @Expose
    @SerializedName("venue")
    val venue: Venue? = null
}
