/*
 * Holds the title, subtitle, deeplink and banner image URL of a "card" item, which Gson reads from
 * the item's data object.
 */
package com.application.zomato.search.trending.model.data

import com.application.zomato.search.nitrosearchsuggestions.model.data.models.TextColorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.mvvm.view.ListItem

class CardPayload : TrendingSearchData.Payload, ListItem {
    /**
     * Each list payload returns its own view type constant, and this value differs from those of
     * the other payloads.
     */
    override fun getType() = 1028

    @SerializedName("title")
    @Expose
    val title: TextColorModel? = null

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextColorModel? = null

    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null

    @SerializedName("banner_image_url")
    @Expose
    val bannerImageUrl: String? = null
}
