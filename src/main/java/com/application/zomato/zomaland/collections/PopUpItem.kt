package com.application.zomato.zomaland.collections

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One of the other food zones and pop-ups a collection group lists (a tile of the horizontal row).
 */
class PopUpItem {
    @Expose @SerializedName("title") val title: String? = null
    @Expose @SerializedName("subtitle") val subtitle: String? = null
    @Expose @SerializedName("image_url") val imageUrl: String? = null
    @Expose @SerializedName("description") val description: String? = null
    @Expose @SerializedName("tag") val tag: String? = null
}
