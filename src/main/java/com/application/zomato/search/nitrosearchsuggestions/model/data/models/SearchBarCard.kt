/*
 * Serializable Gson model for one search bar card, a header plus a list of restaurants, with
 * equality and hashing based on content.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.models

import com.application.zomato.red.gold.DeeplinkRestaurant
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchBarCard : Serializable {
    @SerializedName("header") @Expose
    val header: SearchBarCardHeader? = null
    @SerializedName("restaurants") @Expose
    val restaurants: ArrayList<DeeplinkRestaurant>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchBarCard) return false
        // Two cards are equal only when both header and restaurant list are equal, and list
        // equality uses each DeeplinkRestaurant's equals in order.
        return if (header != other.header || restaurants != other.restaurants) false else true
    }

    override fun hashCode(): Int {
        var result = header?.hashCode() ?: 0
        // Folds the header and list hashes with factor 31, using 0 for null, so equal cards hash
        // alike.
        result = 31 * result + (restaurants?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchBarCards(header=$header, restaurantList=$restaurants)"
    }
}
