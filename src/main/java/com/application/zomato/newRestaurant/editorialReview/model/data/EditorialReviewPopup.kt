/*
 * Popup content attached to an editorial review header: a description and the text for its action.
 * Both are nullable and parsed by Gson.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EditorialReviewPopup : Serializable {
    @Expose
    @SerializedName("description")
    var description: String? = null
    @Expose
    @SerializedName("action_text")
    var actionText: String? = null
}
