/*
 * An ItemList that can also be used as a home element and an adapter content item. Its id is the
 * string form of its hashCode, and its content is always empty.
 */
package com.application.zomato.nitro.home.element.impl

import com.application.zomato.nitro.home.element.base.HomeElement
import com.zomato.restaurantkit.newRestaurant.items.common.ItemList
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter

class HomeSnippetList<ITEM : TypedItem>(
        items: MutableList<ITEM>,
        snippetCount: Int
) : ItemList<ITEM>(items, snippetCount), HomeElement, BaseItemAdapter.ContentItem {

    override val id: String
        get() = hashCode().toString()

    override val content: String
        get() = ""
}
