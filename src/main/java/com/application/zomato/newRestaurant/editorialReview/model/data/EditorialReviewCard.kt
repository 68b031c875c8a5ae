/*
 * Card content for an editorial review, parsed by Gson. It carries the title, images, button text,
 * videos and body text used to present the review.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EditorialReviewCard : Serializable {
    @Expose
    @SerializedName("title")
    var title: String? = null
        /**
         * Title, image URL and button text have private setters, so they are read-only from
         * outside. The fields below them stay writable.
         */
        private set
    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null
        private set
    @Expose
    @SerializedName("button_text")
    var buttonText: String? = null
        private set
    @Expose
    @SerializedName("videos")
    var videos: ArrayList<EditorialReviewVideo>? = null
    @Expose
    @SerializedName("product_image_url")
    var productImageUrl: String? = null
    @Expose
    @SerializedName("product_description")
    var productDescription: String? = null
    @Expose
    @SerializedName("body_title")
    var bodyTitle: String? = null
    /**
     * Tag and body text default to empty strings, not null, when their keys are missing.
     */
    @Expose
    @SerializedName("tag_text")
    var tagText: String? = ""
    @Expose
    @SerializedName("body_text")
    var bodyText: String? = ""
}
