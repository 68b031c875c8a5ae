/*
 * Runs location search requests through a Retrofit service, adding the current coordinates and
 * entity from LocationKit plus locale parameters. It keeps one request in flight: each new query
 * cancels the previous call. A cancelled call's failure is not passed to the callback. Responses
 * are checked for a success status before the suggestion list is handed on.
 */
package com.library.zomato.ordering.location.search.api

import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.SearchType
import com.zomato.commons.network.Callback
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import retrofit2.Call
import retrofit2.Response

internal class LocationSearchResultsFetcherImpl : LocationSearchResultsFetcher {

    val service: LocationSearchService = RetrofitProvider.createService(LocationSearchService::class.java)

    /**
     * Holds the latest request so the next query can cancel it.
     */
    var call: Call<LocationSearchResultsResponse>? = null

    override fun getLocationSearchResults(
        query: String,
        cityId: Int?,
        type: SearchType,
        callback: Callback<in List<ZomatoLocation>>
    ) {

        call?.cancel()

        call = service.getLocationSearchResults(
            query = query,
            cityId = getCityId(cityId),
            type = getLocationSearchType(type),
            lat = LocationKit.lat,
            lon = LocationKit.lon,
            entityId = LocationKit.entityId,
            entityType = LocationKit.entityType,
            versionMap = NetworkUtils.getLocaleParamsMap()
        )

        call?.enqueue(object : LoggingCallback<LocationSearchResultsResponse>() {
            override fun onResponseImpl(
                call: Call<LocationSearchResultsResponse>,
                response: Response<LocationSearchResultsResponse>
            ) {

                val locationSearchResultsResponse = response.body()

                // Only a body with status "success" counts; a null locationSuggestions list is
                // delivered as an empty list.
                if (locationSearchResultsResponse?.status == "success") {
                    callback.onSuccess(locationSearchResultsResponse.locationSuggestions ?: arrayListOf())
                } else {
                    // Any other body, including a null one, goes through onFailureImpl, so it gets
                    // the same cancellation check.
                    onFailureImpl(call, Throwable("Invalid API response"))
                }

            }

            override fun onFailureImpl(call: Call<LocationSearchResultsResponse>, t: Throwable) {

                if (!call.isCanceled) {
                    callback.onFailure(t)
                }

            }

        })

    }

    /**
     * DEFAULT maps to null, which Retrofit leaves out of the query; PRECIZE is sent as "precise".
     */
    private fun getLocationSearchType(type: SearchType): String? =
        when (type) {

            SearchType.DEFAULT -> null

            SearchType.CITY -> "city"

            SearchType.PRECIZE -> "precise"
        }

    private fun getCityId(cityId: Int?) =
        when (cityId) {

            // A cityId of 0 is treated like null and left out of the request.
            0 -> null

            else -> cityId
        }

}
