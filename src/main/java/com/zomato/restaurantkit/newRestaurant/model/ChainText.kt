/*
 * Holds a nullable text and its deeplink, which Gson fills from the JSON keys text and deeplink.
 */
package com.zomato.restaurantkit.newRestaurant.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChainText(
        @field:Expose
        @field:SerializedName("text")
        val text: String?,
        @field:Expose
        @field:SerializedName("deeplink")
        val deeplink: String?
    ) : Serializable
