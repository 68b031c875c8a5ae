/*
 * Binds a PreSearchListItem to a row that shows several entries by index. Getters return null for
 * an index at or past the end of preSearchItems, and a click forwards the entry at that index to
 * the listener. setItems calls notifyChange so bound views refresh.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodel

import android.text.TextUtils
import android.view.View
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.PreSearchItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.PreSearchListItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class SuggestionListViewModel(private val listener: ItemClickListener?) :
    BaseViewModel() {
    private var items: PreSearchListItem? = null

    override fun setItem(item: Any?) {
        setItems(item as PreSearchListItem?)
    }

    fun setItems(items: PreSearchListItem?) {
        this.items = items
        notifyChange()
    }

    /**
     * Visibility follows getTitleAt, so an entry with an empty or missing icon hides its subtitle.
     */
    fun getSubtitleVisibility(index: Int) =
        if (TextUtils.isEmpty(getTitleAt(index))) View.GONE else View.VISIBLE

    fun getTitleAt(index: Int) = items?.preSearchItems?.let {
        if (index < it.size) {
            it[index].icon
        } else {
            null
        }
    }

    fun getSubtitleAt(index: Int) = items?.preSearchItems?.let {
        if (index < it.size) {
            it[index].title
        } else {
            null
        }
    }

    fun onItemClick(index: Int) {
        // Both bounds are checked; with three entries, index 3 or -1 returns here, and with no
        // items every index does.
        if (index < 0 || index >= (items?.preSearchItems?.size ?: 0)) {
            return
        }
        items?.preSearchItems?.get(index)?.let {
            listener?.onItemClicked(it)
        }
    }

    interface ItemClickListener {
        fun onItemClicked(item: PreSearchItem)
    }
}
