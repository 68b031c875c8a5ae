package com.application.zomato.tabbed.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One tab icon: its id, its name in the icon font and the url of its image.
 */
class IconInfo {
    @SerializedName("id")
    @Expose
    val id: String? = null

    @SerializedName("name")
    @Expose
    val name: String? = null

    @SerializedName("url")
    @Expose
    val url: String? = null
}
