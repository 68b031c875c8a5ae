/*
 * A list row that holds the given items under a caller-chosen view type, with a fixed id and
 * content string and no vertical spacing.
 */
package com.application.zomato.search.events.model

import com.zomato.restaurantkit.newRestaurant.items.common.ItemList
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.view.ListItemWithId
import com.zomato.ui.android.mvvm.viewmodel.list.SpacingProvider

/**
 * A non-null input list is copied into a new mutable list, and a null input is passed on as null.
 */
class CtlListItem(ctlList: List<TypedItem>?, type: Int) : ItemList<TypedItem>(ctlList?.toMutableList(), type),
        ListItemWithId, SpacingProvider {
    override val content get() = "CTL_RV"

    override val id get() = "CTL_RV"

    override val topSpacing get() = 0

    override val bottomSpacing get() = 0

    override val endSpacing get() = -Integer.MAX_VALUE

    companion object
}
