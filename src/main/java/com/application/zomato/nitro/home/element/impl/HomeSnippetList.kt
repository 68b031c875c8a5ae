package com.application.zomato.nitro.home.element.impl

import com.application.zomato.nitro.home.element.base.HomeElement
import com.zomato.restaurantkit.newRestaurant.items.common.ItemList
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter

class HomeSnippetList<ITEM : TypedItem>(
        items: List<ITEM>,
        snippetCount: Int
) : ItemList<ITEM>(items, snippetCount), HomeElement, BaseItemAdapter.ContentItem {

    /**
     * The id is hashCode as text. Content is always empty, so content carries nothing to compare.
     */
    override fun getId(): String = hashCode().toString()

    override fun getContent(): String = ""
}
