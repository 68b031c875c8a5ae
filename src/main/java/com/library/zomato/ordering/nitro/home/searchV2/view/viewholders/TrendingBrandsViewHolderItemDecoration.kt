/*
 * Adds spacing only at the ends of the trending-brands list: left padding before the first tile
 * and right padding after the last, with no gaps between tiles. It casts the list's adapter to
 * TrendingBrandsAdapter and reads its itemCount, so it works only on a list using that adapter.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.library.zomato.ordering.R
import com.zomato.commons.resources.ResourceUtils

class TrendingBrandsViewHolderItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(rect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        val position = parent?.getChildAdapterPosition(view)
        val adapter = parent?.adapter as TrendingBrandsAdapter
        // Only the outer edges of the first and last items get extra padding
        if (position != 0) {
            // With 5 brands only position 4 gets right padding, and positions 1 to 3 get nothing.
            // A position of -1 matches here only when itemCount is 0.
            if (adapter.itemCount - 1 == position) {
                rect?.right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8)
            }

        } else {
            rect?.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8)
        }
    }
}
