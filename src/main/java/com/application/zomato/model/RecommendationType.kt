package com.application.zomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable Gson model for one recommendation direction: its count, display string and image
 * list. count is a var so RecommendationStatus.setCount can change it after parsing.
 */
data class RecommendationType(

        @Expose @SerializedName("count")
        var count: Int = 0,

        @Expose @SerializedName("string")
        val string: String? = null,

        @Expose @SerializedName("images")
        val images: ArrayList<String>? = null
) : Serializable
