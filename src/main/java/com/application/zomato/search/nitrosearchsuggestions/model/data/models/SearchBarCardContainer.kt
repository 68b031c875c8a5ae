/*
 * Serializable top-level Gson model for the search bar card response, wrapping the results object;
 * equality, hash and string form all derive from that one field.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchBarCardContainer: Serializable {
    @SerializedName("results") @Expose
    val results: SearchBarCardResultContainer? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchBarCardContainer) return false
        return if (results != other.results) false else true
    }

    override fun hashCode(): Int {
        // A null results field hashes to 0.
        return (results?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "SearchBarCardContainer(results=$results)"
    }

}
