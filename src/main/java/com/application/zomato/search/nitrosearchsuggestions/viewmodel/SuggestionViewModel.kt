/*
 * Binds a PreSearchSingleItem to a row, with the title read from keyword and the subtitle from
 * icon. Either getter returns null when there is no item. A click reaches the listener only when
 * an item has been set.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodel

import com.application.zomato.search.nitrosearchsuggestions.model.data.models.PreSearchSingleItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class SuggestionViewModel(private val listener: SuggestionItemListener?) :
    BaseViewModel() {
    private var item: PreSearchSingleItem? = null

    override fun setItem(item: Any?) {
        setSuggestionItem(item as PreSearchSingleItem?)
    }

    fun setSuggestionItem(item: PreSearchSingleItem?) {
        this.item = item
        notifyChange()
    }

    fun getTitle(): String? = item?.preSearchItem?.keyword

    fun getSubtitle(): String? = item?.preSearchItem?.icon

    fun onItemClicked() {
        item?.let {
            listener?.onItemSelected(it)
        }
    }

    interface SuggestionItemListener {
        fun onItemSelected(preSearchSingleItem: PreSearchSingleItem)
    }
}
