/*
 * Fetches search interstitial results for one entity type, id and query and publishes them in
 * results as a loading, success or error resource. Each fetch cancels any earlier call before
 * starting, and onDestroy cancels the one in flight. A successful response has every boosted ad it
 * contains tracked as served before it is posted.
 */
package com.application.zomato.search.interstitial.data

import com.application.zomato.search.interstitial.data.models.SearchInterstitialResponse
import com.application.zomato.utils.DefaultValueLiveData
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.network.Resource
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel
import retrofit2.Call
import retrofit2.Response

class SearchInterstitialRepository(
    private val entityType: String,
    private val entityId: String,
    private val searchQuery: String
) : BaseListViewModel<BaseListViewModel.ListListener>() {

    private var searchCall: Call<SearchInterstitialResponse>? = null

    /**
     * Starts as a loading state that holds an empty response, so observers have a value before any
     * fetch completes.
     */
    val results = DefaultValueLiveData(Resource.factory.loading(SearchInterstitialResponse()))

    override fun provideData() {
        fetchFromNetwork(null, null)
    }

    override fun fetchFromCache(nextPage: String?, pageSize: Map<String, String>?) {
    }

    override fun fetchFromNetwork(nextPage: String?, pageSize: Map<String, String>?) {
        // Observers see loading until the callback posts success or error for this request.
        results.postValue(Resource.factory.loading())

        // Cancelling the previous call first means its failure reports isCanceled and is dropped
        // in onFailureImpl, so it cannot post an error over this fetch.
        cancelCall()
        searchCall = RetrofitProvider.createService(SearchInterstitialService::class.java).getSearchInterstitialResults(entityType, entityId, searchQuery)
        searchCall?.apply {
            enqueue(object : LoggingCallback<SearchInterstitialResponse>() {
                override fun onResponseImpl(call: Call<SearchInterstitialResponse>?, response: Response<SearchInterstitialResponse>?) {
                    response?.body()?.let {
                        // Only a body whose status equals "success" counts. A null body or any
                        // other status posts error.
                        if (it.status == "success") {
                            trackBoostedAds(it)
                            results.postValue(Resource.factory.success(it))
                        } else {
                            results.postValue(Resource.factory.error())
                        }

                    } ?: results.postValue(Resource.factory.error())
                }

                override fun onFailureImpl(call: Call<SearchInterstitialResponse>?, t: Throwable?) {
                    // A failure posts an error only when isCanceled() returns false. Otherwise nothing is
                    // posted.
                    if (call?.isCanceled() == false) {
                        results.postValue(Resource.factory.error())
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        cancelCall()
        super.onDestroy()
    }

    private fun cancelCall() {
        // A null call compares as null rather than false, so nothing happens before the first
        // fetch.
        if (searchCall?.isCanceled() == false) {
            searchCall?.cancel()
        }
    }

    private fun trackBoostedAds(response: SearchInterstitialResponse) {
        // Null lists or entity lists are skipped. Each entity in each section is reported once
        // with "serve" per successful fetch.
        response.list?.forEach {
            it.entities?.forEach {
                ZTracker.trackBoostedAd(it.trackingData, "serve")
            }
        }
    }
}
