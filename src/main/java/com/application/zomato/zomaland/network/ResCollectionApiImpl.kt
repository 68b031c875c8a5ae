/*
 * Fetches a collection page by adding the version parameters from NetworkUtils to the event and
 * collection ids and enqueuing the call. ResCollectionCallback reduces every outcome to either
 * success with a non-null body or a single failure. HTTP errors and empty bodies become a generic
 * throwable, while transport errors pass through unchanged.
 */
package com.application.zomato.zomaland.network

import com.application.zomato.zomaland.collections.CollectionPage
import com.zomato.commons.network.Callback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import retrofit2.Call
import retrofit2.Response

class ResCollectionApiImpl : ResCollectionApi {

    override fun getResCollection(eventId: Int, collectionId: Int, responseCallback: Callback<in CollectionPage>) {
        val paramsMap = NetworkUtils.getVersionMap()
        RetrofitProvider.createService(NetworkService::class.java).getResCollection(eventId, collectionId,
                paramsMap).enqueue(ResCollectionCallback(responseCallback))
    }

    class ResCollectionCallback(private val callback: Callback<in CollectionPage>) : retrofit2.Callback<CollectionPage> {

        override fun onResponse(call: Call<CollectionPage>, response: Response<CollectionPage>) {
            // Any 2xx response with a body succeeds, because no status field inside the page is
            // checked.
            if (response.isSuccessful && response.body() != null)
                callback.onSuccess(response.body()!!)
            else
                onFailure(call, Throwable("Invalid API response"))
        }

        override fun onFailure(call: Call<CollectionPage>, t: Throwable) {
            callback.onFailure(t)
        }
    }
}
