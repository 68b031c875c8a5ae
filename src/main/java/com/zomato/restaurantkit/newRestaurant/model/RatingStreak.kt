/*
 * Describes one rating streak entry, read from the keys rating, color and timestamp.
 */
package com.zomato.restaurantkit.newRestaurant.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only rating has a public getter; color and the nullable timestamp are private, so Gson sets them
 * but outside code cannot read them.
 */
data class RatingStreak(
        @field:Expose
        @field:SerializedName("rating")
        val rating: Double,
        @field:Expose
        @field:SerializedName("color")
        private val color: String?,
        @field:Expose
        @field:SerializedName("timestamp")
        private val timestamp: Long?
    ) : Serializable
