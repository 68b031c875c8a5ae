/*
 * Loads the home payload over Retrofit, from either a coordinate pair or a ZomatoLocation. Every
 * request goes through load, which enqueues it and reports the outcome to the callback. A result
 * counts only when the HTTP response succeeds and carries a body. Any other response, or a
 * transport failure, goes to onFailure, and only a transport failure passes a throwable. One
 * NewHomeService is built per instance and shared by all its requests.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.model.HomeData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.network.Callback
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import retrofit2.Call
import retrofit2.Response

/**
 * Loads the home payload (the tabs, and the place the location resolves to) from tabbed/home:
 * for a device fix or for a chosen location.
 */
class HomeDataSource : TabbedHomeLoader {

    private val service = RetrofitProvider.createService(NewHomeService::class.java)

    override fun fetchTabbedHome(lat: Double, lon: Double, shouldShowTour: Boolean, callback: Callback<in HomeData>?) {
        // The tour flag is sent as 1 or 0 and the force slot as 0, the reverse of fetchHome.
        load(service.getTabbedHomeResponseUsingLatLng(lat, lon, if (shouldShowTour) 1 else 0, 0,
                NetworkUtils.getLocaleParamsMap(), NetworkUtils.getVersionMap()), callback)
    }

    override fun fetchTabbedHomeForLocation(zomatoLocation: ZomatoLocation?, callback: Callback<in HomeData>?) {
        // A null location fails at once with onFailure(null) and sends no request.
        if (zomatoLocation == null) {
            callback?.onFailure(null)
            return
        }
        load(zomatoLocation.run {
            // An addressId of 0 or less is passed as null, and so is every place field when place
            // is null.
            service.getTabbedHomeResponseUsingZomatoLocation(deliverySubzoneAliasId, entityId, entityName, entityType,
                    entityLatitude, entityLongitude, isOrderLocation, addressId.takeIf { it > 0 },
                    place?.placeId, place?.placeType, place?.placeName, 0, NetworkUtils.getLocaleParamsMap(),
                    NetworkUtils.getVersionMap())
        }, callback)
    }

    /** For a device fix; force when the user asked to detect the location. */
    fun fetchHome(lat: Double, lng: Double, force: Boolean, callback: Callback<HomeData>) {
        // The tour slot is fixed at 0 here, and force fills the slot that fetchTabbedHome leaves
        // at 0.
        load(service.getTabbedHomeResponseUsingLatLng(lat, lng, 0, if (force) 1 else 0,
                NetworkUtils.getLocaleParamsMap(), NetworkUtils.getVersionMap()), callback)
    }

    /** For a location the user chose (a searched place or a saved address). */
    fun updateLocation(zomatoLocation: ZomatoLocation, callback: Callback<HomeData>) {
        // The location is non-null here, so the early failure branch in fetchTabbedHomeForLocation
        // is never taken.
        fetchTabbedHomeForLocation(zomatoLocation, callback)
    }

    private fun load(call: Call<HomeData>, callback: Callback<in HomeData>?) {
        call.enqueue(object : LoggingCallback<HomeData>() {
            override fun onResponseImpl(call: Call<HomeData>?, response: Response<HomeData>?) {
                val body = response?.body()
                // An HTTP error or an empty body gives onFailure(null), which a caller cannot tell
                // apart from a null-location failure.
                if (response != null && response.isSuccessful && body != null) {
                    // With a null callback the request still runs, and its result is dropped.
                    callback?.onSuccess(body)
                } else {
                    callback?.onFailure(null)
                }
            }

            override fun onFailureImpl(call: Call<HomeData>?, throwable: Throwable?) {
                callback?.onFailure(throwable)
            }
        })
    }
}
