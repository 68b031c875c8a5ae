/*
 * Gson model pairing a meta payload with a container of search sections from a response.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchAdsResponse {
    @SerializedName("meta") @Expose
    val meta: SuggestionPayload? = null
    @SerializedName("results") @Expose
    val results: SectionContainer? = null
}
