/*
 * Callback told when a view switches between expanded and collapsed.
 */
package com.application.zomato.search.nitrosearchsuggestions.fragment

interface SearchSuggestionToggleListener {
    fun onStateChanged(isExpanded: Boolean)
}
