/*
 * One section of an editorial review, parsed by Gson. A section may carry text, videos, a photo
 * carousel, a photo grid or a merchant block, and each of these is nullable, so consumers must
 * check which are present.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EditorialReviewSection : Serializable {
    @Expose
    @SerializedName("header")
    var sectionHeader: EditorialReviewSectionHeader? = null
    @Expose
    @SerializedName("description")
    var description: String? = null
    /**
     * Defaults to 0 when the key is absent. The action text below goes with this length.
     */
    @Expose
    @SerializedName("description_truncation_length")
    var descriptionTruncationLength = 0
    @Expose
    @SerializedName("description_truncation_action_text")
    var descriptionTruncationActionText: String? = null
    @Expose
    @SerializedName("bg_color")
    var bgColor: String? = null
    @Expose
    @SerializedName("videos")
    var videos: ArrayList<EditorialReviewVideo>? = null
    @Expose
    @SerializedName("carousel")
    var carousel: ArrayList<EditorialReviewPhoto>? = null
    /**
     * A list of lists of photos. For example, [[a, b], [c]] holds two groups: one of two photos
     * and one of a single photo.
     */
    @Expose
    @SerializedName("image_grid")
    var imageGrid: ArrayList<ArrayList<EditorialReviewPhoto>>? = null
    @Expose
    @SerializedName("merchant_section")
    var merchantSection: MerchantSection? = null
}
