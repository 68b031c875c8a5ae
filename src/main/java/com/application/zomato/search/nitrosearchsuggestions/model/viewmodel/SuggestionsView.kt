/*
 * Callbacks SearchPresenter calls to show results for a query, show an error, or clear results
 * before a new request.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.viewmodel

import com.application.zomato.search.nitrosearchsuggestions.SearchQueryListener
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem

interface SuggestionsView : SearchQueryListener {
    fun showError()
    fun showResults(query: String,list : List<SuggestionItem>)
    fun clearResults()
}
