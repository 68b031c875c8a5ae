package com.application.zomato.zomaland.sections

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One show of a section: its title, subtitle, time and image.
 */
class ShowTicket {
    @Expose @SerializedName("title") val title: String? = null
    @Expose @SerializedName("subtitle") val subtitle: String? = null
    @Expose @SerializedName("time") val time: String? = null
    @Expose @SerializedName("image_url") val imageUrl: String? = null
}
