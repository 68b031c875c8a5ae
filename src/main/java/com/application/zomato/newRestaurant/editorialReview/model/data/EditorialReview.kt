/*
 * Root model of an editorial review, filled by Gson from JSON. It ties together the card, the
 * header and the ordered sections defined in the sibling classes, along with sharing, ads, credits
 * and action data.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.model.RestaurantAction
import com.zomato.zdatakit.restaurantModals.KeyValue
import com.zomato.zdatakit.restaurantModals.ShareData
import java.io.Serializable

class EditorialReview : Serializable {
    @Expose
    @SerializedName("card")
    var editorialReviewCard: EditorialReviewCard? = null
        /**
         * The setter is private, so outside code can only read the card. Gson still fills it by
         * reflection.
         */
        private set
    @Expose
    @SerializedName("header")
    var header: EditorialReviewHeader? = null
    @Expose
    @SerializedName("sections")
    var sections: ArrayList<EditorialReviewSection>? = null
    @Expose
    @SerializedName("ads_meta_data")
    var adsMetaData: ArrayList<KeyValue>? = null
        private set
    @Expose
    @SerializedName("share_data")
    var shareData: ShareData? = null
        private set
    @Expose
    @SerializedName("credits")
    var credits: ArtistCredit? = null
    @Expose
    @SerializedName("actions")
    var actions: List<RestaurantAction>? = null
    /**
     * Declared as val with an empty default, so Kotlin code cannot reassign this or knowMoreText.
     * When the key is missing, the value stays an empty string.
     */
    @Expose
    @SerializedName("footer_text")
    val footerText: String = ""
    @Expose
    @SerializedName("know_more_text")
    val knowMoreText: String = ""
}
