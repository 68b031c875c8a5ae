package com.application.zomato.red.gold

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Banner images, each with its deeplink (section_type "banner").
 */
class PlanItemsSection : Sections() {

    @Expose
    @SerializedName("items")
    val items: List<DeeplinkItem>? = null
}
