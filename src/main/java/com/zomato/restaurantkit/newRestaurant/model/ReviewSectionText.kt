/*
 * Holds a review section's title, image, short description and long description, all nullable
 * strings that Gson maps from their keys.
 */
package com.zomato.restaurantkit.newRestaurant.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReviewSectionText(
        @field:Expose
        @field:SerializedName("title")
        val title: String?,
        @field:Expose
        @field:SerializedName("image")
        val image: String?,
        @field:Expose
        @field:SerializedName("description")
        val description: String?,
        @field:Expose
        @field:SerializedName("description_long")
        val descriptionLong: String?
    ) : Serializable
