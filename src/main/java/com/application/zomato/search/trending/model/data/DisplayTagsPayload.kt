/*
 * Holds the display tags shown as one trending-search item. Gson builds it from a "displayTags"
 * item, or the repository builds it from cached suggestions.
 */
package com.application.zomato.search.trending.model.data

import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem
import com.zomato.ui.android.mvvm.view.ListItem

class DisplayTagsPayload(var tags: List<DisplayTagModel>?) : TrendingSearchData.Payload, ListItem {

    override fun getType() = 1032

    companion object {
        /**
         * Returns null for a null or empty list. Otherwise it keeps each display tag whose text
         * and deeplink are both non-empty, so the result can be empty. Three suggestions, one
         * without a tag and one with an empty deeplink, give one tag.
         */
        fun ArrayList<SuggestionItem>?.filterValidTags(): ArrayList<DisplayTagModel>? {
            return if (!this.isNullOrEmpty()) {
                ArrayList<DisplayTagModel>().apply {
                    this@filterValidTags.forEach { item ->
                        item.displayTag?.let {
                            if (it.text.isNullOrEmpty().not() && it.deeplink.isNullOrEmpty().not()) {
                                add(it)
                            }
                        }
                    }
                }
            } else {
                null
            }
        }
    }
}
