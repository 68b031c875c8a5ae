/*
 * Section header model that Gson fills and EditorialReviewItem exposes. It maps the parsed title,
 * subtitle, image and colors onto the interface's getters.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.application.zomato.newRestaurant.editorialReview.model.EditorialReviewItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EditorialReviewSectionHeader : EditorialReviewItem, Serializable {
    @Expose
    @SerializedName("title")
    var title: String? = null
    @Expose
    @SerializedName("subtitle")
    var subtitle: String? = null
    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null
    @Expose
    @SerializedName("title_color")
    var titleTextColor: String? = null
    @Expose
    @SerializedName("subtitle_color")
    var subtitleTextColor: String? = null
    /**
     * The view type is not fixed here. EditorialReviewItem.Constants.getViewType computes it from
     * this instance.
     */
    override fun getType(): Int = EditorialReviewItem.Constants.getViewType(this)

    /**
     * The getters below only forward fields. Note that the JSON "title_color" key is stored as
     * titleTextColor and returned from getTitleColor.
     */
    override fun getImage(): String? = imageUrl

    override fun getTitleText(): String? = title

    override fun getSubtitleText(): String? = subtitle

    override fun getTitleColor(): String? = titleTextColor

    override fun getSubtitleColor(): String? = subtitleTextColor
}
