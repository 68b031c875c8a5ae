/*
 * Serializable Gson model pairing a suggested restaurant with a deeplink string, and StatusCard
 * holds a list of these.
 */
package com.application.zomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestedRestaurantsContainer(
    @Expose @SerializedName("restaurant")
    val restaurant: RestaurantData? = null,

    @Expose @SerializedName("deeplink")
    val deeplink: String? = null
) : Serializable
