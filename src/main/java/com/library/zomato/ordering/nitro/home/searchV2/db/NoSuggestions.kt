/*
 * A search result row for when nothing matched; it reports SEARCH_TYPE_NO_RESULTS.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.R
import com.zomato.commons.resources.ResourceUtils

/**
 * errorMessage falls back to a string resource, so a call that gives only searchTitle must pass it
 * by name.
 */
data class NoSuggestions(@SerializedName("errorMessage") val errorMessage: String = ResourceUtils.getString(R.string.order_search_no_results_found),
                              @SerializedName("searchTitle") val searchTitle: String) : SearchResults {
    override fun getSearchResultType(): Int {
        return SEARCH_TYPE_NO_RESULTS
    }
}
