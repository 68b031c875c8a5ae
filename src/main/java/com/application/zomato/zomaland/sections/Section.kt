/*
 * Gson model of a titled section whose "data" key holds a list of ShowTicket entries.
 */
package com.application.zomato.zomaland.sections

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Section {
    @Expose
    @SerializedName("title")
    val title: String? = null
    @Expose
    @SerializedName("data")
    val data: List<ShowTicket>? = null
}
