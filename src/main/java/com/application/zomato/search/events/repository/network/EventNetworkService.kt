/*
 * Declares the Retrofit endpoint that fetches a page of events for a city, date range and
 * position. Extra parameters are merged in from a query map.
 */
package com.application.zomato.search.events.repository.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EventNetworkService {

    /**
     * Retrofit leaves null optional arguments out of the query string.
     */
    @GET("tabbed/event")
    fun getEvents(
        @Query("city_id") cityId: Int,
        @Query("start_date") startDate: Long?,
        @Query("end_date") endDate: Long?,
        @Query("ctl_id") ctlId: String?,
        @Query("callback_data") callbackData: String?,
        @Query("presentlat") lat: Double,
        @Query("presentlon") lon: Double,
        @QueryMap queryMap: Map<String, String>
    ): Call<EventResponse?>
}
