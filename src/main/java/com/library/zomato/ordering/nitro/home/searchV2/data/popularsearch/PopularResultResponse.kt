/*
 * Mutable Gson model for one popular-search entry: an image, a restaurant, tag and title texts,
 * entity type, id and deeplink strings, and a placeholder flag. The initializers start fields at
 * null, empty strings or 1, and they run because the class has a no-argument constructor.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data.popularsearch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.Restaurant
import com.zomato.zdatakit.restaurantModals.TitleText

class PopularResultResponse {
    @field:SerializedName("image")
    @field:Expose
    var image: String? = null

    @field:SerializedName("restaurant")
    @field:Expose
    var restaurant: Restaurant? = null

    @field:SerializedName("tag")
    @field:Expose
    var tag: TitleText? = null

    @field:SerializedName("title")
    @field:Expose
    var title: TitleText? = null

    @field:SerializedName("entity_type")
    @field:Expose
    var entityType: String = ""

    @field:SerializedName("entity_id")
    @field:Expose
    var entityId: String = ""

    @field:SerializedName("deeplink")
    @field:Expose
    var deeplink: String = ""

    @field:SerializedName("show_placeholder")
    @field:Expose
    var showPlaceholder: Int = 1
}
