/*
 * Extends the shared Photo model with caption text and background colors read from JSON. Editorial
 * carousels and image grids use it.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.Photo

class EditorialReviewPhoto : Photo() {
    @Expose
    @SerializedName("caption_text_color")
    var captionTextColor: String? = null
    @Expose
    @SerializedName("caption_bg_color")
    var captionBgColor: String? = null
}
