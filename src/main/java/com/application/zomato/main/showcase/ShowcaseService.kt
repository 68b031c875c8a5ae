/*
 * Retrofit interface for the showcase endpoints. One GET returns the campaign for a location and
 * app run count, and the other reports a campaign as viewed; both add the locale map as extra
 * query parameters.
 */
package com.application.zomato.main.showcase

import com.zomato.zdatakit.restaurantModals.NotificationCampaign
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ShowcaseService {

    @GET("interstitial.json")
    fun getShowcase(@Query("city_id") cityId: Int, @Query("entity_id") entityId: Int, @Query("entity_type") entityType: String, @Query("lat") currentLatitude: Double, @Query("lon") currentLongitude: Double, @Query("app_runs") appRuns: Int, @QueryMap queryMap: Map<String, String?>?): Call<NotificationCampaign>

    @GET("interstitial.json/{campaign_id}/viewed")
    fun markShowcaseAsViewed(@Path("campaign_id") campaignId: Int, @QueryMap queryMap: Map<String, String?>?): Call<ResponseBody>
}
