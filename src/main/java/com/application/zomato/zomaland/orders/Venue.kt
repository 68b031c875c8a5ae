/*
 * Gson model holding only a venue's nullable name.
 */
package com.application.zomato.zomaland.orders

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Venue {
    @Expose
    @SerializedName("name")
    val name: String? = null
}
