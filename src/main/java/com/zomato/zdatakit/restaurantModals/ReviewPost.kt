/*
 * A review post that Gson fills from JSON, taking share data and its checks from Shareable and
 * adding post text, tag styling and photos.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReviewPost : Shareable() {

    @Expose
    @SerializedName("post_id")
    val postId: String? = null

    @Expose
    @SerializedName("description_mark_down")
    val descriptionMarkDown: String? = null

    @Expose
    @SerializedName("friendly_timing_str")
    val friendlyTimingStr:String? = null

    @Expose
    @SerializedName("tag_bg_color")
    val tagBgColor:String? = null

    @Expose
    @SerializedName("tag_text_color")
    val tagTextColor:String? = null

    @Expose
    @SerializedName("tag_title")
    val tagTitle:String? = null

    @Expose
    @SerializedName("title")
    val title:String? = null

    /**
     * Null when the payload has no photos key, so callers must handle both null and empty lists.
     */
    @Expose
    @SerializedName("photos")
    val photos: ArrayList<Photo>? = null

    companion object
}
