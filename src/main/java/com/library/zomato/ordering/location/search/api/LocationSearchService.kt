/*
 * Retrofit definition of the GET location search endpoint. Each argument becomes a query
 * parameter, null values are omitted, the locale map is merged in, and count defaults to 50.
 */
package com.library.zomato.ordering.location.search.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface LocationSearchService {

    @GET("tabbed/location_search.json")
    fun getLocationSearchResults(
        @Query("q") query: String?,
        @Query("city_id") cityId: Int?,
        @Query("type") type: String?,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
        @Query("entity_id") entityId: Int?,
        @Query("entity_type") entityType: String?,
        @QueryMap versionMap: Map<String, String>,
        @Query("count") count: Int = 50
    ): Call<LocationSearchResultsResponse>

}
