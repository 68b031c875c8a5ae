/*
 * Callbacks for what a user does in the suggestion list. A tapped suggestion arrives with its
 * position, the typed query and the search id; a restaurant, a card item or a text entry can also
 * be picked.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodel

import com.application.zomato.model.RestaurantData
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.items.SuggestionCardItem

interface SuggestionActionsListener {
    fun onSuggestionTapped(
        searchSuggestion: SuggestionItem,
        position: Int,
        searchQuery: String,
        searchId: String
    )

    fun onEntitySelected(entity: RestaurantData)

    fun onItemSelected(item: SuggestionCardItem)

    fun onTextSelected(deeplink: String)
}
