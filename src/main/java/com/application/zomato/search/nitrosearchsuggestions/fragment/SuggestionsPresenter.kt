/*
 * Turns suggestion-screen events into navigation and auto-suggest tracking. Click and navigation
 * behavior comes from SearchSuggestionClickHandler. Each tracking method here logs a debug line
 * and reports to SearchTrackingHelper.trackAutoSuggestion under the consumer_autosuggest source,
 * tagged begin_search, clear, tap, cancel or search. Hidden suggestions, selection after
 * navigation and open or closed state are passed to the listeners given at construction.
 */
package com.application.zomato.search.nitrosearchsuggestions.fragment

import android.app.Activity
import android.os.Bundle
import com.application.zomato.search.nitrosearchsuggestions.model.SuggestionCallback
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SearchSuggestionsViewModel
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.zomato.commons.logging.DebugLogger

class SuggestionsPresenter(
    activity: Activity,
    private val searchEditTextLoader: SearchSuggestionToggleListener,
    private val viewListener: TextSelectionListener?,
    private val suggestionsListener: SuggestionCallback?
) :
    SearchSuggestionClickHandler(activity),
    SearchSuggestionToggleListener,
    SearchSuggestionsViewModel.SearchSuggestionsView {
    override fun onSuggestionsHidden() {
        suggestionsListener?.onComplete()
    }

    override fun onSearchSubmitted(query: String, searchId: String) {
        DebugLogger.info("tracking_test", "new search id generated")
        // Position 0 and an empty query id and type are sent for every action except a tap, which
        // carries the tapped item's own values.
        SearchTrackingHelper.trackAutoSuggestion(
            query,
            "begin_search",
            0,
            "",
            "",
            searchId,
            "consumer_autosuggest"
        )
    }

    override fun onSearchCleared(longestSearchQuery: String, searchId: String) {
        DebugLogger.info("tracking_test", "clear event longest string = $longestSearchQuery")
        SearchTrackingHelper.trackAutoSuggestion(
            longestSearchQuery,
            "clear",
            0,
            "",
            "",
            searchId,
            "consumer_autosuggest"
        )
    }

    override fun onSuggestionTapped(
        searchSuggestion: SuggestionItem,
        position: Int,
        searchQuery: String,
        searchId: String
    ) {
        // The base class handles the tap before it is tracked.
        super.onSuggestionTapped(searchSuggestion, position, searchQuery, searchId)
        DebugLogger.info("tracking_test", "action tap")
        SearchTrackingHelper.trackAutoSuggestion(
            searchQuery,
            "tap",
            position,
            searchSuggestion.queryId,
            searchSuggestion.queryType,
            searchId,
            "consumer_autosuggest"
        )
    }

    /**
     * Called from SuggestionsFragment.trackCloseEvent rather than through an interface.
     */
    fun trackCancelEvent(query: String, searchId: String) {
        DebugLogger.info("tracking_test", "close event")
        SearchTrackingHelper.trackAutoSuggestion(
            query,
            "cancel",
            0,
            "",
            "",
            searchId,
            "consumer_autosuggest"
        )
    }

    fun performSearch(
        triggerIdentifier: String,
        queryString: String,
        searchId: String,
        bundle: Bundle?
    ) {
        // The order is: navigate, then let onAfterNavigation notify the view listener, and only
        // after that record the search event.
        super.navigateToSearch(triggerIdentifier, null, queryString, searchId, bundle)
        DebugLogger.info("tracking_test", "action search")
        onAfterNavigation()
        SearchTrackingHelper.trackAutoSuggestion(
            queryString,
            "search",
            0,
            "",
            "",
            searchId,
            "consumer_autosuggest"
        )
    }

    override fun onAfterNavigation() {
        super.onAfterNavigation()
        // With SuggestionsFragment as the listener, this reaches the parent as
        // "SearchTypeAheadFragment", because the fragment does not forward the argument.
        viewListener?.onTextSelected("")
    }

    override fun onStateChanged(open: Boolean) {
        searchEditTextLoader?.onStateChanged(open)
    }

}
