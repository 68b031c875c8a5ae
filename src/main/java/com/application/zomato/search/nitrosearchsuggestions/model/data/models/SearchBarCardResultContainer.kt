/*
 * Serializable Gson model holding the list of search bar cards read from the search_bar_cards key,
 * compared and hashed by that list alone.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchBarCardResultContainer : Serializable {
    @SerializedName("search_bar_cards")
    @Expose
    val searchCards: ArrayList<SearchBarCard>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchBarCardResultContainer) return false
        // List equality compares cards in order, so the same cards in a different order are not
        // equal.
        return if (searchCards != other.searchCards) false else true
    }

    override fun hashCode(): Int {
        return (searchCards?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "SearchBarCardResultContainer(searchCards=$searchCards)"
    }
}
