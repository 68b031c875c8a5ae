/*
 * Sets each row's spacing in a list backed by an ItemAdapter, choosing top, bottom and side
 * offsets from the item's class and its position. Rows under any other adapter, and
 * MembershipHeaderItem rows, get no offsets. The padding sizes come from dimension resources read
 * into the companion.
 */
package com.application.zomato.red.screens.search.contract

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.application.zomato.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.items.LockedItem
import com.zomato.restaurantkit.newRestaurant.items.common.ItemList
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ListItem

class SearchItemDecoration : RecyclerView.ItemDecoration() {


    /**
     * Take a SearchBannerItem at position 3 of 5: top is nitro_vertical_padding_10, bottom is 0,
     * and left and right are sidePadding. The same banner at position 0 gets padding_8 on top
     * instead, and at position 4 it also gets verticalPadding at the bottom.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPos = parent.getChildAdapterPosition(view)

        // A view with no adapter position keeps the zero offsets set by super.
        if (childAdapterPos == RecyclerView.NO_POSITION) {
            return
        }

        val adapter = parent.adapter
        if (adapter is ItemAdapter<*>) {

            var topPadding = verticalPadding

            @Suppress("UNCHECKED_CAST")
            val item = adapter.items[childAdapterPos] as ListItem

            if (item is MembershipHeaderItem) return

            if (item is SearchBannerItem)
                topPadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_10)

            outRect.top = if (childAdapterPos == 0) ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8) else topPadding
            outRect.bottom = 0

            if (childAdapterPos == adapter.itemCount - 1)
                outRect.run { bottom = verticalPadding }

            // Locked items get side padding only when selectable; item lists never do
            if (item is LockedItem) {
                if (!item.isBaseSelectable()) {
                    return
                }
            } else if (item is ItemList<*>) {
                return
            }

            outRect.run {
                left = sidePadding
                right = sidePadding
            }
        }
        return
    }

    /**
     * Read once, when the companion is first initialized, and shared by all decorations.
     */
    companion object {
        private val verticalPadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_16)
        private val sidePadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)
    }
}
