/*
 * Retrofit service for search, built by create() through the shared RetrofitProvider. Each method
 * returns an unexecuted Call, which the caller must execute or enqueue.
 */
package com.library.zomato.ordering.nitro.home.searchV2

import com.library.zomato.ordering.nitro.home.searchV2.data.SearchResponse
import com.library.zomato.ordering.nitro.home.searchV2.data.popularsearch.PopularSearchResponse
import com.zomato.commons.network2.RetrofitProvider
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchApi {

    companion object {
        fun create(): SearchApi {
            return RetrofitProvider.createService(SearchApi::class.java)
        }
    }

    /**
     * Fetches pre-search defaults. service_type defaults to delivery. Retrofit leaves null place
     * or postback values out of the query.
     */
    @GET("order/pre_search_results")
    fun getDefaults(@Query("place_id") place_id: String?, @Query("place_name") place_name: String?, @Query("place_type") place_type: String?, @Query("service_type") place_service_type : String ="delivery", @Query("postback_params") postback_params: String?):
            Call<PopularSearchResponse>

    /**
     * orderType fills the path segment. For example, "delivery" requests
     * delivery/suggestions_v2.json. Only q is required, and the place and search_id filters
     * default to null.
     */
    @GET("{orderType}/suggestions_v2.json?")
    fun getResults(@Path("orderType") orderType: String, @Query("q") query: String, @Query("place_id") place_id: String? = null, @Query("place_type") place_type: String? = null, @Query("place_name") place_name: String?=null, @Query("search_id")  search_id: String?=null)
            : Call<SearchResponse>

    /**
     * Same endpoint as getResults, but it sends see_all=1 by default and a required exclude_ids
     * string.
     */
    @GET("{orderType}/suggestions_v2.json?")
    fun getAllRestaurants(@Path("orderType") orderType: String, @Query("q") query: String?, @Query("see_all") seeAllQuery: Int = 1, @Query("exclude_ids") excludeIds: String, @Query("place_id") place_id: String? = null, @Query("place_type") place_type: String? = null, @Query("place_name") place_name: String?=null, @Query("search_id")  search_id: String?=null)
            : Call<SearchResponse>


}
