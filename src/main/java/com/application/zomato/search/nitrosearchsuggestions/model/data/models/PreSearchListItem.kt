/*
 * Wraps a whole list of pre-search items as one list row reporting type 1018.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.models

import com.zomato.ui.android.mvvm.view.ListItem

class PreSearchListItem(val preSearchItems: List<PreSearchItem>) : ListItem {
    override fun getType(): Int {
        return 1018
    }
}
