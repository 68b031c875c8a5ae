/*
 * Requests search bar ad cards for the current location through Retrofit and reports the outcome
 * to a listener. fetchSearchAds enqueues the call; a non-empty card list is stored in
 * searchBarCards before onSuccess is called, so listeners can read it there. A null body, null
 * results or an empty list takes the failure path instead. When a body is present, its restaurants
 * are tracked as served ads before that check, and clearCallback drops the listener so later
 * responses notify no one.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.viewmodel

import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SearchBarCard
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SearchBarCardContainer
import com.application.zomato.search.nitrosearchsuggestions.model.network.SearchSuggestionApi
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.zdatakit.restaurantModals.KeyValue
import retrofit2.Call
import retrofit2.Response

class SearchAdsSuggestionsFetcher(callback: FetchListener?) {
    interface FetchListener {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * The setter is private; only clearCallback can change the listener after construction.
     */
    var callback: FetchListener? = callback
        private set

    var searchBarCards: ArrayList<SearchBarCard>? = null

    fun clearCallback() {
        callback = null
    }

    fun fetchSearchAds() {
        val api = RetrofitProvider.createService(
            SearchSuggestionApi::class.java
        )

        // Missing location data falls back to 0 for both ids and to an empty entity type, and the
        // request is still sent.
        val call = api.getSearchAdsSuggestions(
            LocationKit.zomatoLocation?.entityId ?: 0,
            LocationKit.zomatoLocation?.entityType ?: "",
            LocationKit.zomatoLocation?.city?.id ?: 0,
            NetworkUtils.getLocaleParamsMap()
        )

        call.enqueue(object: LoggingCallback<SearchBarCardContainer>() {
            override fun onResponseImpl(
                call: Call<SearchBarCardContainer>?,
                response: Response<SearchBarCardContainer>?
            ) {
                response?.body()?.let { trackBoostedAds(it) }
                val containers = response?.body()?.results?.searchCards
                // An empty card list is treated as a failure
                val nonNullContainers = containers?.takeIf { it.isNotEmpty() }
                if (nonNullContainers != null) {
                    searchBarCards = nonNullContainers
                    callback?.onSuccess()
                    return
                } else {
                    // Reuses the failure handler with a new Throwable, so the listener's onFailure
                    // fires unless the call was canceled.
                    onFailureImpl(call, Throwable())
                }
            }

            override fun onFailureImpl(call: Call<SearchBarCardContainer>?, t: Throwable) {
                // Canceled calls end here without notifying the listener.
                if (call?.isCanceled == true) return
                callback?.onFailure()
            }
        })
    }

    private fun trackBoostedAds(searchBarCardContainer: SearchBarCardContainer) {
        val restaurants = searchBarCardContainer.results?.searchCards?.map { it.restaurants }
        restaurants?.forEach {
            // Cards with a null restaurant list are skipped.
            it?.forEach { restaurant ->
                ZTracker.trackBoostedAd(restaurant.getAdsMetaDeta() as List<KeyValue?>?, "serve")
            }
        }
    }
}
