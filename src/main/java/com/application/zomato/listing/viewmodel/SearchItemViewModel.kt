/*
 * Presents a SearchVisualCard to a bound view, with getItem reading imageUrls by index.
 */
package com.application.zomato.listing.viewmodel

import com.application.zomato.listing.data.SearchVisualCard
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel

class SearchItemViewModel(private val data: SearchVisualCard) : BaseViewModel() {
    val title: String? get() = data.title
    val count: Int get() = data.backgroundColor
    val subtitle: String? get() = data.description
    /**
     * Falls back to "" past the end or on a null entry, e.g. index 3 with two URLs gives "".
     */
    fun getItem(index: Int): String {
        val items = data.imageUrls
        return if (items.size > index) items[index] ?: "" else ""
    }
}
