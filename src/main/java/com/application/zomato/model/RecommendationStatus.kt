/*
 * Serializable Gson model pairing the up and down recommendation details.
 */
package com.application.zomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecommendationStatus(
        @Expose @SerializedName("up")
        val upType: RecommendationType? = null,

        @Expose @SerializedName("down")
        val downType: RecommendationType? = null
) : Serializable {
    // The count only tracks the "up" recommendations
    fun setCount(count: Int) {
        // With no up entry the write is dropped, so a later getCount returns 0.
        upType?.count = count
    }

    fun getCount() = upType?.count ?: 0
}
