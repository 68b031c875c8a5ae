/*
 * Header model for an editorial review that is also a ListItem. The same object Gson parses can
 * therefore go straight into a list of typed rows.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.mvvm.view.ListItem
import java.io.Serializable

open class EditorialReviewHeader : ListItem, Serializable {
    @Expose
    @SerializedName("title")
    var title: String? = null
    @Expose
    @SerializedName("subtitle")
    var subtitle: String? = null
    @Expose
    @SerializedName("title_color")
    var titleColor: String? = null
    @Expose
    @SerializedName("subtitle_color")
    var subtitleColor: String? = null
    @Expose
    @SerializedName("tag_text")
    var tagText: String? = null
    @Expose
    @SerializedName("tag_text_color")
    var tagTextColor: String? = null
    @Expose
    @SerializedName("tag_bg_color")
    var tagBgColor: String? = null
    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null
    @Expose
    @SerializedName("badge_image_url")
    var badgeImageUrl: String? = null
    @Expose
    @SerializedName("popup")
    var popup: EditorialReviewPopup? = null
    @Expose
    @SerializedName("product_image_url")
    var productImageUrl: String? = null
    /**
     * Returns the fixed row type 1002 for this item among other ListItem objects.
     */
    override fun getType(): Int = 1002
    /**
     * This field and the flag below carry no JSON annotations and are set from code. The
     * multiplier starts at 1f and the flag at false.
     */
    var imageHeightMultiplier = 1f
    var isFromRestaurantPage = false
}
