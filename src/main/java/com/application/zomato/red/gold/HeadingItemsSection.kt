package com.application.zomato.red.gold

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Offer or tutorial questions under a heading (section_type "offer_section", "tutorial"), with action rows below.
 */
class HeadingItemsSection : Sections() {

    @Expose
    @SerializedName("image")
    val image: String? = null

    @Expose
    @SerializedName("heading")
    val heading: String? = null

    @Expose
    @SerializedName("items")
    val items: List<BannerItem> = emptyList()

    @Expose
    @SerializedName("action_buttons")
    val actionButtons: List<ActionButton>? = null
}
