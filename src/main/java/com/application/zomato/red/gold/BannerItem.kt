package com.application.zomato.red.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One question-and-answer row of a Gold offer or FAQ section: its title, the text shown when it is
 * opened (subtitle), an image and up to two tags.
 */
class BannerItem : Serializable {

    @Expose
    @SerializedName("title")
    val title: String? = null

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null

    @Expose
    @SerializedName("image")
    val bannerImage: String? = null

    @Expose
    @SerializedName("tags")
    val tags: List<String>? = null
}
