/*
 * Gson model for a search reply, holding nullable result sections and a card version that starts
 * at 0.0.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchResponse(

    @field:SerializedName("results")
	@field:Expose
	val results: ArrayList<ResultsItem>? = null,

    @field:SerializedName("card_version")
    @field:Expose
    val cardVersion: Double = 0.0

) : BaseSearchResponse
