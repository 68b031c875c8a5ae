/*
 * Video entry parsed by Gson for editorial cards and sections. It holds the URL, the thumbnail and
 * playback hints, and the class is open for subclassing.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class EditorialReviewVideo : Serializable {
    @Expose
    @SerializedName("url")
    var url: String? = null
    @Expose
    @SerializedName("thumb")
    var thumbUrl: String? = null
    @Expose
    @SerializedName("aspect_ratio")
    var aspect_ratio: Float? = null
    /**
     * Autoplay and has_audio arrive as integers and default to 0 when absent. aspect_ratio stays
     * null if missing.
     */
    @Expose
    @SerializedName("autoplay")
    var autoPlay = 0
    @Expose
    @SerializedName("has_audio")
    var hasAudio = 0
    @Expose
    @SerializedName("thumbnail")
    var thumbObj: ThumbnailObject? = null
}
