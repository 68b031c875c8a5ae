/*
 * Requests the showcase campaign for the user's current location and passes the result to a
 * caller's Callback. fetch gathers the city, entity, coordinates, app run count and locale params,
 * then enqueues a Retrofit call. Its ShowcaseCallback turns the HTTP response into onSuccess with
 * the body, or onFailure with a null throwable.
 */
package com.application.zomato.main.showcase

import com.library.zomato.ordering.location.LocationKit
import com.zomato.commons.network.Callback
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.zdatakit.restaurantModals.NotificationCampaign
import retrofit2.Call
import retrofit2.Response
import com.application.zomato.settings2.AppPreferences

/**
 * Fetches a showcase over network.
 */
class NetworkShowcaseFetcher : ShowcaseFetcher {

    private val service = RetrofitProvider.createService(ShowcaseService::class.java)

    override fun fetch(callback: Callback<in NotificationCampaign>) {
        val cityId = LocationKit.cityId
        val entityId = LocationKit.entityId
        val entityType = LocationKit.entityType

        var lat = LocationKit.instance.getCurrentLat()
        var lng = LocationKit.instance.getCurrentLong()
        // A zero latitude or longitude counts as having no device fix, so both fall back to the
        // selected city's coordinates, and to 0.0 when no city is set.
        if (lat == 0.0 || lng == 0.0) {
            lat = LocationKit.city?.getLatitude() ?: 0.0
            lng = LocationKit.city?.getLongitude() ?: 0.0
        }
        val appRuns = AppPreferences.getAppRuns()
        val queryMap = NetworkUtils.getLocaleParamsMap()
        service.getShowcase(cityId, entityId, entityType, lat, lng, appRuns, queryMap)
                .enqueue(ShowcaseCallback(callback))
    }

    private class ShowcaseCallback(private val callback: Callback<in NotificationCampaign>) : LoggingCallback<NotificationCampaign>() {
        override fun onResponseImpl(call: Call<NotificationCampaign>?, response: Response<NotificationCampaign>?) {
            val body = response?.body()
            // A missing response or an empty body is reported as a failure; onSuccess needs both a
            // non-null body and a successful status.
            if (response != null && body != null) {
                if (response.isSuccessful) {
                    callback.onSuccess(body)
                }
            } else callback.onFailure(null)
        }

        override fun onFailureImpl(call: Call<NotificationCampaign>?, error: Throwable?) {
            callback.onFailure(null)
        }
    }
}
