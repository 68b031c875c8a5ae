/*
 * Retrofit endpoint that sends the entity type, id and search text as the type, id and q query
 * parameters.
 */
package com.application.zomato.search.interstitial.data

import com.application.zomato.search.interstitial.data.models.SearchInterstitialResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call

interface SearchInterstitialService {

    @GET("search_interstitial")
    fun getSearchInterstitialResults(
        @Query("type") entityType: String,
        @Query("id") entityId: String,
        @Query("q") searchQuery: String
    ): Call<SearchInterstitialResponse>

}
