/*
 * A list row that carries no data, whose view type is reported as 8.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodel

import com.application.zomato.search.nitrosearchsuggestions.model.data.items.SuggestionViewType

class DividerItem : SuggestionViewType {
    override fun getType(): Int = 8
}
