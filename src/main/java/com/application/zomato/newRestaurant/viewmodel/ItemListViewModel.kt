/*
 * Turns a TagsListItem into a list of CountItemViewModel, one per tag, and notifies bindings when
 * a new summary is set.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.items.TagsListItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class ItemListViewModel : BaseViewModel() {

    private var summary: TagsListItem? = TagsListItem(emptyList())

    override fun setItem(raw: Any?) {
        setSummary(raw as TagsListItem)
    }

    fun setSummary(summary: TagsListItem?) {
        this.summary = summary
        notifyChange()
    }

    /**
     * Creates fresh view-models on each call; a null summary or tag list gives an empty list.
     */
    fun getItems(): List<CountItemViewModel> {
        return summary?.tags?.map { CountItemViewModel(it) }.orEmpty()
    }
}
