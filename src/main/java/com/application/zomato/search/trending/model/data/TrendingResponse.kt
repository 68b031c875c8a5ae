/*
 * Holds trending results as groups of items, plus the postback value and has-more count sent by
 * the server, and can merge two responses into one.
 */
package com.application.zomato.search.trending.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TrendingResponse(
    @SerializedName("results")
    @Expose
    val results: List<TrendingSearchDataList>?,

    @SerializedName("postback_params")
    @Expose
    val postbackParams: String?,

    @SerializedName("has_more")
    @Expose
    val hasMore: Int
) {
    /**
     * Results of the older response, which may be null, come first, then the new ones. Postback
     * and hasMore come only from the new response.
     */
    constructor(results: TrendingResponse?, newResponse: TrendingResponse) : this(
        listOf(results?.results ?: listOf(), newResponse.results ?: listOf()).concatenate(),
        newResponse.postbackParams,
        newResponse.hasMore
    )

    companion object {
        // Flattens the lists in order into a new list; a null receiver gives an empty list.
        private fun <T> List<List<T>>?.concatenate(): List<T> {
            return if (this != null) {
                val updatedList = ArrayList<T>()
                this.forEach { list -> updatedList.addAll(list) }
                updatedList
            } else listOf()
        }
    }
}
