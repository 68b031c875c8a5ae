/*
 * Supplies the current search-bar cards as a mutable ArrayList.
 */
package com.application.zomato.search.nitrosearchsuggestions.fragment

import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SearchBarCard

interface SuggestionListProvider {
    fun getSuggestionItems(): ArrayList<SearchBarCard>
}
