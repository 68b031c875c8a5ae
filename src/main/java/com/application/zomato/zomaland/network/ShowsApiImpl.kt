/*
 * Loads shows for an event and type, adding the version parameters from NetworkUtils to the query,
 * and enqueues the call with ShowsCallback. The callback passes a non-null body from a 2xx
 * response to onSuccess. It routes every other outcome to the caller's onFailure.
 */
package com.application.zomato.zomaland.network

import com.application.zomato.zomaland.sections.SectionPage
import com.zomato.commons.network.Callback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import retrofit2.Call
import retrofit2.Response

class ShowsApiImpl : ShowsApi {

    override fun getShows(eventId: Int, type: String, responseCallback: Callback<in SectionPage>) {
        val paramsMap = NetworkUtils.getVersionMap()
        RetrofitProvider.createService(NetworkService::class.java).getShows(eventId, type, paramsMap).enqueue(ShowsCallback(responseCallback))
    }

    class ShowsCallback(private val callback: Callback<in SectionPage>) : retrofit2.Callback<SectionPage> {
        override fun onFailure(call: Call<SectionPage>, t: Throwable) {
            callback.onFailure(t)
        }

        override fun onResponse(call: Call<SectionPage>, response: Response<SectionPage>) {
            if (response.isSuccessful && response.body() != null) {
                callback.onSuccess(response.body()!!)
            } else {
                // Routing through onFailure lets HTTP errors and empty bodies reach the caller the
                // same way network errors do.
                onFailure(call, Throwable("Invalid API response"))
            }
        }
    }
}
