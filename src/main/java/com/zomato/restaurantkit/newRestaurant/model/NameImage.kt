/*
 * Pairs a nullable name with an image string for Gson. It is a plain class rather than a data
 * class, so instances compare by reference.
 */
package com.zomato.restaurantkit.newRestaurant.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NameImage(
        @field:Expose
        @field:SerializedName("name")
        val name: String?,
        @field:Expose
        @field:SerializedName("image")
        val image: String?
    ) : Serializable
