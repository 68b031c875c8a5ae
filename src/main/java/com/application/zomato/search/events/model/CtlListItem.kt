package com.application.zomato.search.events.model

import com.zomato.restaurantkit.newRestaurant.items.common.ItemList
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.view.ListItemWithId
import com.zomato.ui.android.mvvm.viewmodel.list.SpacingProvider

/**
 * Holds the horizontal collections row with no vertical spacing of its own.
 */
class CtlListItem(ctlList: List<TypedItem>?, type: Int) : ItemList<TypedItem>(ctlList, type),
        ListItemWithId, SpacingProvider {
    override fun getContent() = "CTL_RV"

    /**
     * Constant id, so only one such row is expected per list.
     */
    override fun getItemId() = "CTL_RV"

    override fun getTopSpacing() = 0

    override fun getBottomSpacing() = 0

    companion object
}
