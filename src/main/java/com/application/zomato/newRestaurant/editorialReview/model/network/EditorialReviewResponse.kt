/*
 * Gson target for the editorial review reply, holding the review and its restaurant; the setters
 * are private, so only deserialization fills them.
 */
package com.application.zomato.newRestaurant.editorialReview.model.network

import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.Restaurant2

class EditorialReviewResponse {
    @SerializedName("editorial_review")
    @Expose
    var editorialReview: EditorialReview? = null
        private set

    @SerializedName("restaurant")
    @Expose
    var restaurant: Restaurant2? = null
        private set
}
