/*
 * Declares the Retrofit endpoint that posts a trending-search request. Location details go as
 * query parameters, and the postback value from the held response goes as a form field.
 */
package com.application.zomato.search.trending.model

import com.application.zomato.search.trending.model.data.TrendingResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TrendingSearchNetworkInterface {
    /**
     * The query map carries the locale and card image size entries built by the repository.
     * Retrofit leaves a null postbackParams field out of the form body.
     */
    @FormUrlEncoded
    @POST("/v2/trending_search")
    fun getTrendingSearch(
        @Query(value = "entity_id") entityId: Int,
        @Query(value = "entity_type") entityType: String,
        @Query(value = "place_id") placeId: String,
        @Query(value = "place_name") placeName: String,
        @Query(value = "place_type") placeType: String,
        @Field(value = "postback_params") postbackParams: String?,
        @QueryMap params: Map<String, String>
    ): Call<TrendingResponse>
}
