/*
 * Gson model of a collection page response that extends ApiResponse. It adds header texts, a top
 * image, an info banner, a restaurant list and a nested CollectionGroup. Every field defaults to
 * null, so callers must handle any key that is missing from the JSON.
 */
package com.application.zomato.zomaland.collections

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.Restaurant
import com.zomato.zdatakit.restaurant.ApiResponse

class CollectionPage : ApiResponse() {
    @Expose
    @SerializedName("title")
    val title: String? = null
    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: String? = null
    @Expose
    @SerializedName("top_image")
    val topImage: String? = null
    @Expose
    @SerializedName("info_banner")
    val infoBanner: String? = null
    @Expose
    @SerializedName("restaurants")
    val restaurants: List<Restaurant>? = null
    @Expose
    @SerializedName("collections")
    val collections: CollectionGroup? = null
}
