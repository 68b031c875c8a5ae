/*
 * Extends the editorial video model with type, title and subtitle strings, and maps the type
 * string to VideoType.
 */
package com.application.zomato.red.gold

import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewVideo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RedEditorialVideo : EditorialReviewVideo() {

    @Expose
    @SerializedName("type")
    val type: String? = null

    @Expose
    @SerializedName("title")
    val title: String? = null

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null

    enum class VideoType(private val value: String) {
        VIDEO("video"),
        IMAGE("image")
    }

    companion object {
        /**
         * Uppercases the name to match a constant, so "video" or "Video" gives VIDEO. Null or
         * unknown names such as "gif" give null; the enum's value string is never consulted.
         */
        fun fromType(typeName: String?): VideoType? {
            typeName ?: return null
            return try {
                VideoType.valueOf(typeName.uppercase())
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
