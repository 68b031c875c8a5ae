/*
 * Gson fills the FAQ section's heading, optional image and DeeplinkItem entries from the section
 * JSON; each field stays null when its key is absent.
 */
package com.application.zomato.red.gold

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The FAQ section (section_type "faqs"): entries under a heading.
 */
class ItemsWithButtonsSection : Sections() {

    @Expose
    @SerializedName("image")
    val image: String? = null

    @Expose
    @SerializedName("heading")
    val heading: String? = null

    @Expose
    @SerializedName("items")
    val items: List<DeeplinkItem>? = null
}
