/*
 * Describes one histogram entry: a numeric rating, its color, two display texts and an integer
 * value, each mapped by Gson from the key shown.
 */
package com.zomato.restaurantkit.newRestaurant.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * rating and value are primitives rather than nullable types, so they hold zero rather than null
 * when the JSON omits them.
 */
data class Histogram(
        @field:Expose
        @field:SerializedName("rating")
        val rating: Double,
        @field:Expose
        @field:SerializedName("color")
        private val color: String?,
        @field:Expose
        @field:SerializedName("rating_text")
        val ratingText: String?,
        @field:Expose
        @field:SerializedName("value_text")
        val valueText: String?,
        @field:Expose
        @field:SerializedName("value")
        val value: Int
    ) : Serializable
