/*
 * Retrofit GET requests to the tabbed/home endpoint, both returning HomeData. One sends a resolved
 * location's subzone, entity, address and place fields. The other sends raw latitude and longitude
 * with a manual-detect flag. Both pass did_show_tour and two extra maps.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.model.HomeData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface NewHomeService {

    @GET("tabbed/home")
    fun getTabbedHomeResponseUsingZomatoLocation (
        @Query("delivery_subzone_alias_id") subzoneId: Int,
        @Query("entity_id") entityId: Int,
        @Query("entity_name") entityName: String?,
        @Query("entity_type") entityType: String?,
        @Query("entity_latitude") latitude: Double,
        @Query("entity_longitude") longitude: Double,
        @Query("is_order_location") isOrderLocation: Int,
        @Query("address_id") addressId : Int?,
        @Query("place_id") placeId : String?,
        @Query("place_type") placeType : String?,
        @Query("place_name") placeName : String?,
        @Query("did_show_tour") isShowTour: Int,
        @QueryMap query: Map<String, String> = emptyMap(),
        @QueryMap body: Map<String, String> = emptyMap()
    ): Call<HomeData>

    @GET("tabbed/home")
    fun getTabbedHomeResponseUsingLatLng (
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("did_show_tour") isShowTour: Int,
        @Query("is_manual_auto_detect") isManualAutoDetect: Int,
        @QueryMap query: Map<String, String> = emptyMap(),
        @QueryMap body: Map<String, String> = emptyMap()
    ) : Call<HomeData>
}
