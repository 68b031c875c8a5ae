/*
 * Runs search-as-you-type suggestions. search() records the query and tracks the longest text
 * typed, then cancels any pending request. It then sends a new one built from the current location
 * and passes the results or an error to the attached SuggestionsView. onTextChanged starts a new
 * session with a random token, which every later request carries. The location is taken from
 * LocationKit when the presenter is created and replaced on each location-change callback.
 * onDestroy detaches the view and cancels the pending call.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.viewmodel

import android.text.TextUtils
import com.application.zomato.cache.SuggestionCache
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem.SuggestionListResponse
import com.application.zomato.search.nitrosearchsuggestions.model.data.items.SelectCityItem
import com.application.zomato.search.nitrosearchsuggestions.model.network.SearchSuggestionApi
import com.application.zomato.settings2.AppPreferences
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.ZomatoLocationChangeCallback
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.StringUtils
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel
import retrofit2.Call
import retrofit2.Response
import java.util.Collections

open class SearchPresenter : BaseListViewModel<BaseListViewModel.ListListener>(), ZomatoLocationChangeCallback {

    /**
     * Holds the latest request so that a newer search() or onDestroy can cancel it.
     */
    private var searchCall: Call<SuggestionListResponse>? = null
    private var suggestions: List<SuggestionItem>? = null
    /**
     * Null until onTextChanged first runs, and passed to the API as it is, null included.
     */
    private var sessionToken: String? = null
    private var query: String? = null
    private var view: SuggestionsView? = null
    private val cityId = AppPreferences.getUid()
    /**
     * Reset to the current text on each text change and then only ever replaced by longer text:
     * typing "piz" and then searching "pi" leaves "piz".
     */
    private var longestQuery: String = ""
    /**
     * If this is null, search() clears the view but sends no request.
     */
    private var location: ZomatoLocation? = LocationKit.zomatoLocation

    override fun provideData() {
    }

    override fun fetchFromNetwork(s: String?, map: Map<String, String>?) {
    }

    override fun fetchFromCache(s: String?, map: Map<String, String>?) {
    }

    override fun onZomatoLocationChanged(zomatoLocation: ZomatoLocation) {
        location = zomatoLocation
    }

    fun getSessionToken(): String? {
        return sessionToken
    }

    fun setQuery(query: String?) {
        this.query = query
    }

    fun getQuery(): String? {
        return query
    }

    fun setView(view: SuggestionsView?) {
        this.view = view
    }

    fun getView(): SuggestionsView? {
        return view
    }

    /**
     * The returned item carries only the current query.
     */
    fun buildSearchRequest(): SelectCityItem {
        val item = SelectCityItem()
        item.setQuery(query)
        return item
    }

    fun getLongestQuery(): String {
        return longestQuery
    }


    fun search(searchQuery: String) {
        // Stored before any check, so getQuery reflects even empty or one-character input.
        this.query = searchQuery

        if (TextUtils.isEmpty(searchQuery)) {
            // Empty input cancels the pending call and leaves the shown results as they are.
            searchCall?.cancel()
            return
        }

        // Runs before the length check, so a one-character query still counts toward the longest
        // query.
        updateLongestQuery(searchQuery)
        // A single character such as "p" stops here without clearing the view or cancelling the
        // previous call.
        if (searchQuery.length < 2) {
            return
        }

        // Cleared before the location check, so with no location the view is left empty and no
        // error is shown.
        view?.clearResults()

        searchCall?.cancel()

        val locationLocal = location ?: return

        // Entity id, type and coordinates come from the location snapshot; cityId was read from
        // AppPreferences when the presenter was built.
        searchCall = RetrofitProvider.createService(SearchSuggestionApi::class.java).getSearchSuggestion(
            true,
            searchQuery,
            locationLocal.entityId,
            locationLocal.entityType,
            sessionToken,
            cityId,
            locationLocal.entityLatitude,
            locationLocal.entityLongitude,
            NetworkUtils.getLocaleParamsMap())
        searchCall?.enqueue(object : LoggingCallback<SuggestionListResponse>() {
            override fun onResponseImpl(call: Call<SuggestionListResponse>, response: Response<SuggestionListResponse>) {
                // searchQuery is captured by the callback, so the view receives the query this
                // response answers; a null item list is shown as an empty one.
                if (response.isSuccessful && response.body() != null) {
                    suggestions = response.body()?.getSuggestionItems()

                    getView()?.showResults(searchQuery, suggestions?: Collections.emptyList())
                } else {
                    getView()?.showError()
                }
            }

            override fun onFailureImpl(call: Call<SuggestionListResponse>, t: Throwable) {
                getView()?.showError()
            }
        })
    }

    private fun updateLongestQuery(query: String) {
        // The comparison is by length only, so text of equal length does not replace the stored
        // query.
        if (query.length > longestQuery.length) {
            longestQuery = query
        }
    }

    /**
     * Saves the clicked suggestion with a timestamp in seconds, but only when a location is known.
     */
    fun onSuggestionClicked(searchSuggestion: SuggestionItem) {
        if (location != null) {
            SuggestionCache.save(searchSuggestion, AppPreferences.getUid(), System.currentTimeMillis() / 1000)
        }
    }

    fun onTextChanged(s: CharSequence) {
        // Every text change starts a new session: a fresh 32-character token, and the longest
        // query reset to the current text.
        sessionToken = StringUtils.randomString(32)
        resetLongestQuery()
        updateLongestQuery(s.toString())
        sessionToken?.let {
            view?.onQuerySubmitted(query = s, searchId = it)
        }
    }

    private fun resetLongestQuery() {
        longestQuery = ""
    }

    /**
     * Detaching the view means late callbacks reach no view.
     */
    override fun onDestroy() {
        super.onDestroy()
        view = null
        searchCall?.cancel()
    }
}
