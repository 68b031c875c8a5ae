package com.application.zomato.red.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One entry of a Gold plan page section (banner, search, tutorial, FAQ and story sections): its
 * texts, image, and the deeplink it opens.
 */
class DeeplinkItem : Serializable {

    @Expose
    @SerializedName("id")
    val id: String? = null

    @Expose
    @SerializedName("image")
    val image: String? = null

    @Expose
    @SerializedName("title")
    val title: String? = null

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null

    @Expose
    @SerializedName("cta_title")
    val ctaTitle: String? = null

    @Expose
    @SerializedName("deeplink")
    val deeplink: String = ""

    @Expose
    @SerializedName("tracking_data")
    val trackingData: String = ""
}
