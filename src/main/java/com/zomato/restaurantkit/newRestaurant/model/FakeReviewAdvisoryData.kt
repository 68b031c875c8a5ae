/*
 * Holds a title, a subtitle, a color string for each, and an image, all read by Gson from
 * snake_case keys. It can sit in a list of items because it extends ValueItem and implements
 * NitroItem.
 */
package com.zomato.restaurantkit.newRestaurant.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.ValueItem

import java.io.Serializable

data class FakeReviewAdvisoryData(
    @Expose
    @SerializedName("title") 
    val title: String? = "",
    @Expose
    @SerializedName("title_color") 
    val titleColor: String? = "",
    @Expose
    @SerializedName("subtitle") 
    val subtitle: String? = "",
    @Expose
    @SerializedName("subtitle_color") 
    val subtitleColor: String? = "",
    @Expose
    @SerializedName("image") 
    val image: String? = "") : ValueItem(), NitroItem, Serializable {
    /**
     * Returns the same fixed constant for every instance, whatever its fields hold.
     */
    override fun getType(): Int {
        return 167
    }
}
