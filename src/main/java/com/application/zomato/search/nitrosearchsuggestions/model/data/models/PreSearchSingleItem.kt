/*
 * Wraps one pre-search item as a single list row reporting type 1019.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.models

import com.zomato.ui.android.mvvm.view.ListItem

class PreSearchSingleItem(val preSearchItem: PreSearchItem) : ListItem {
    override fun getType(): Int {
        return 1019
    }
}
