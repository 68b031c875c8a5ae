package com.application.zomato.red.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A Gold call to action: the sticky "become a member" button of the Gold search page, the button
 * of a suspended plan and the action rows under an offer section. Its deeplink says where it goes.
 */
class ActionButton : Serializable {

    @Expose
    @SerializedName("title")
    val title: String = ""

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null

    @Expose
    @SerializedName("deeplink")
    val deeplink: String? = null

    @Expose
    @SerializedName("image")
    val image: String = ""

    @Expose
    @SerializedName("icon")
    val icon: String = ""

    @Expose
    @SerializedName("bg_color")
    val backgroundColor: String? = null

    @Expose
    @SerializedName("cta_icon_color")
    val ctaIconColor: String? = null

    @Expose
    @SerializedName("tracking_data")
    val trackingData: String = ""
}
