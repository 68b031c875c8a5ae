/*
 * Parses a story section into a heading, a subheading, an optional image and DeeplinkItem entries,
 * each carrying the deeplink its story opens.
 */
package com.application.zomato.red.gold

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Member stories (section_type "story") under a heading and subheading.
 */
class SubheadingItemsSection : Sections() {

    @Expose
    @SerializedName("image")
    val image: String? = null

    @Expose
    @SerializedName("heading")
    val heading: String? = null

    @Expose
    @SerializedName("subheading")
    val subheading: String? = null

    /**
     * Null, not empty, when the JSON has no items key.
     */
    @Expose
    @SerializedName("items")
    val items: List<DeeplinkItem>? = null
}
