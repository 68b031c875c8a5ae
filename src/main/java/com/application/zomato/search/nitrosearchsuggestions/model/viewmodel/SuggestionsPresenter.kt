/*
 * Loads the pre-search screen from three sources. These are a pre-search network call keyed by the
 * location's entity and city, suggestions loaded from SuggestionCache, and recently viewed
 * restaurants. Each source records its progress in the shared FetchStatusTracker and then calls
 * notifyView. notifyView does nothing until state.isComplete is true, then shows either an error
 * or all three lists together. A location change re-runs the pre-search and the cache load but not
 * the restaurant load.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.viewmodel

import com.application.zomato.cache.SuggestionCache
import com.application.zomato.app.common.RecentlyViewedLoader
import com.application.zomato.model.RestaurantData
import com.application.zomato.search.nitrosearchsuggestions.model.SearchSuggestionTracker
import com.application.zomato.search.nitrosearchsuggestions.model.data.SuggestionBase
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SearchAdsResponse
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SectionContainer
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionPayload
import com.application.zomato.search.nitrosearchsuggestions.model.network.SearchSuggestionApi
import com.application.zomato.settings2.AppPreferences
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.ZomatoLocationChangeCallback
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel
import retrofit2.Call
import retrofit2.Response
import java.util.Collections

class SuggestionsPresenter(private val repository: SuggestionBase?) : BaseListViewModel<BaseListViewModel.ListListener>(),
    ZomatoLocationChangeCallback {


    /**
     * Set from a successful pre-search response and cleared to null when the pre-search fails.
     */
    private var searchResult: SectionContainer? = null
    private var metadata: SuggestionPayload? = null
    /**
     * An empty or null restaurant list never overwrites this, so it keeps the last non-empty
     * value.
     */
    private var items: List<RestaurantData>? = null
    private var setItems: List<SuggestionItem>? = null
    private var view: SearchSuggestionView? = null
    private val cityId = AppPreferences.getUid()
    /**
     * suggestionsStatus tracks the pre-search, sectionsStatus the cache load and adsStatus the
     * recently viewed restaurants.
     */
    private val state: FetchStatusTracker = FetchStatusTracker()
    private var location: ZomatoLocation? = LocationKit.zomatoLocation

    /**
     * adsStatus keeps its previous value, so the view is refreshed once the new pre-search
     * finishes.
     */
    override fun onZomatoLocationChanged(zomatoLocation: ZomatoLocation) {
        location = zomatoLocation
        fetchPreSearch { notifyView() }
        loadCachedSuggestions { notifyView() }
    }

    override fun provideData() {
        // The empty string and the locale map are ignored by fetchFromNetwork.
        fetchFromNetwork("", NetworkUtils.getLocaleParamsMap())
    }

    override fun fetchFromCache(s: String?, map: Map<String, String>?) {
        // Do Nothing
    }

    override fun fetchFromNetwork(s: String?, map: Map<String, String>?) {
        view?.showLoading()
        // All three sources share one callback; each finish re-checks completeness, so the view
        // updates when the last one is done.
        val onDone: () -> Unit = { notifyView() }
        fetchPreSearch(onDone = onDone)
        loadCachedSuggestions(onDone)
        fetchItems(onDone)
    }

    private fun loadCachedSuggestions(onDone: () -> Unit) {
        // This runs synchronously, so FETCHING is replaced at once by FETCHED and this source
        // never reports ERROR.
        state.sectionsStatus = FetchStatusTracker.FetchStatus.FETCHING
        setItems = SuggestionCache.load(20)
        state.sectionsStatus = FetchStatusTracker.FetchStatus.FETCHED
        onDone()
    }

    private fun fetchItems(onDone: () -> Unit) {
        state.adsStatus = FetchStatusTracker.FetchStatus.FETCHING
        // Both the cache and remote callbacks route here, so onDone can run more than once for a
        // single load.
        val onList = { items: ArrayList<RestaurantData>? ->
            if (items.isNullOrEmpty().not()) {
                this.items = items
                state.adsStatus = FetchStatusTracker.FetchStatus.FETCHED
            } else {
                state.adsStatus = FetchStatusTracker.FetchStatus.ERROR
            }
            onDone()
        }
        RecentlyViewedLoader(object : RecentlyViewedLoader.Callback {
            override fun onRemoteLoaded(list: ArrayList<RestaurantData>?) = onList(list)
            override fun onCacheLoaded(list: ArrayList<RestaurantData>?) = onList(list)
        }).load(true)
    }

    private fun fetchPreSearch(onDone: () -> Unit) {
        // With no location this returns without setting suggestionsStatus or calling onDone.
        val locationLocal = location ?: return
        val cityId: Int? = locationLocal.city?.id
        val entityId = locationLocal.entityId
        val entityType = locationLocal.entityType

        // All three values are required; if any is missing the status becomes ERROR at once and
        // onDone runs.
        if (entityId != null && cityId != null && entityType != null) {
            state.suggestionsStatus = FetchStatusTracker.FetchStatus.FETCHING
            val service = RetrofitProvider.createService(SearchSuggestionApi::class.java)
            service.getPreSearch(entityId, entityType, cityId, NetworkUtils.getLocaleParamsMap()).enqueue(
                object : LoggingCallback<SearchAdsResponse>() {
                    override fun onResponseImpl(
                        call: Call<SearchAdsResponse>,
                        response: Response<SearchAdsResponse>
                    ) {
                        // A non-2xx status is treated like a missing body.
                        val body = if (response.isSuccessful.not()) null else response.body()
                        if (body != null) {
                            metadata = body.meta
                            searchResult = body.results
                            state.suggestionsStatus = FetchStatusTracker.FetchStatus.FETCHED
                            // A "serve" event is tracked for every result in every section before
                            // the view is notified.
                            searchResult?.let { trackImpressions(it) }
                            onDone()
                        } else {
                            // This shares the failure path, so both cases set ERROR and clear
                            // searchResult.
                            onFailureImpl(call, Exception("Unsuccessfull response"))
                        }
                    }

                    override fun onFailureImpl(call: Call<SearchAdsResponse>, t: Throwable) {
                        state.suggestionsStatus = FetchStatusTracker.FetchStatus.ERROR
                        searchResult = null
                        onDone()
                    }
                })
            return
        }
        state.suggestionsStatus = FetchStatusTracker.FetchStatus.ERROR
        onDone()
    }

    // Updates the view only once every fetch has finished
    private fun notifyView() {
        if(!state.isComplete) {
            return
        }
        // Only a pre-search error decides this; cache or restaurant problems fall through with
        // empty lists.
        if(state.suggestionsStatus == FetchStatusTracker.FetchStatus.ERROR) {
            view?.showError()
        } else {
            view?.showSuggestions(searchResult, items?: Collections.emptyList(), setItems?: Collections.emptyList())
        }
    }

    private fun trackImpressions(searchResult: SectionContainer) {
        searchResult.sections?.forEach {
            it.results?.forEach {
                SearchSuggestionTracker.trackJadAction(it, "serve")
            }
        }
    }

    fun getMetadata(): SuggestionPayload? {
        return metadata
    }

    fun setView(view: SearchSuggestionView?) {
        this.view = view
    }

    /**
     * Pending pre-search calls are not cancelled; their callbacks reach notifyView with no view
     * attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        view = null
    }
}
