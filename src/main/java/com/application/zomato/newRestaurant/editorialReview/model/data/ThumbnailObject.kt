/*
 * Thumbnail reference with a photo id and a URL stored as thumbUrl, both nullable.
 * EditorialReviewVideo holds it under the "thumbnail" key.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ThumbnailObject : Serializable {
    @Expose
    @SerializedName("photo_id")
    var photoID: String? = null
    @Expose
    @SerializedName("url")
    var thumbUrl: String? = null
}
