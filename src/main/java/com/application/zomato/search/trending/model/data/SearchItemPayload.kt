/*
 * Reuses the suggestion text item as the header row of a restaurant rail.
 */
package com.application.zomato.search.trending.model.data

import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionTextItem

class SearchItemPayload : SuggestionTextItem(), TrendingSearchData.Payload {
    override fun getType() = 1031
}
