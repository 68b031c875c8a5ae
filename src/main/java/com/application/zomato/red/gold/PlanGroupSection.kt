package com.application.zomato.red.gold

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The perks section (section_type "perks"): videos and images under a heading.
 */
class PlanGroupSection : Sections() {

    @Expose
    @SerializedName("image")
    val image: String? = null

    @Expose
    @SerializedName("heading")
    val heading: String? = null

    @Expose
    @SerializedName("items")
    val items: List<RedEditorialVideo> = emptyList()
}
