/*
 * Declares one Retrofit GET that pages through videos near a location, with start as the offset
 * and count as the page size. Retrofit leaves null query values out of the URL, so a null entity
 * id, entity type or city id is simply not sent.
 */
package com.application.zomato.newRestaurant.editorialReview.model.network

import com.application.zomato.newRestaurant.editorialReview.model.data.LocationVideosResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LocationVideosNetworkService {
    @GET("get_location_videos")
    fun getLocationVideos(
        @Query("entity_id") resId: Int?,
        @Query("entity_type") entityType: String?,
        @Query("city_id") cityId: Int?,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("start") start: Int,
        @Query("count") total: Int,
        @QueryMap queryParams: Map<String, String>
    ): Call<LocationVideosResponse>
}
