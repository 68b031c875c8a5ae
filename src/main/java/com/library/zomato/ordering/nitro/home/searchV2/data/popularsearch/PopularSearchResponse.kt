package com.library.zomato.ordering.nitro.home.searchV2.data.popularsearch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.nitro.home.searchV2.data.BaseSearchResponse

/**
 * What the search screen shows before anything is typed (order/pre_search_results): sections of
 * popular searches, recent searches and popular restaurants.
 */
class PopularSearchResponse : BaseSearchResponse {
    @field:SerializedName("results")
    @field:Expose
    var results: List<Result>? = null
}
