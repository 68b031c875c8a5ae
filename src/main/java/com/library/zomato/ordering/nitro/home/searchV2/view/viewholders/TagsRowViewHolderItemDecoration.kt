/*
 * Spaces the tiles in TagsRowViewHolder's horizontal list. Every tile gets the between-item gap on
 * top and inner tiles get it on both sides. The first tile gets side padding on its left and the
 * last tile gets side padding on its right. It casts the list's adapter to TagsRowAdapter and uses
 * getMaxSize to find the last position, so it works only on a list using that adapter.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.library.zomato.ordering.R
import com.zomato.commons.resources.ResourceUtils

class TagsRowViewHolderItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(rect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        // For a view with no adapter position this is -1. It takes the inner branch unless the
        // list is empty, where -1 equals maxSize - 1.
        val position = parent?.getChildAdapterPosition(view)
        val adapter = parent?.adapter as TagsRowViewHolder.TagsRowAdapter
        rect?.top = ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding)
        // First item gets side padding on the left, last item gets side padding on the right
        if (position != 0) {
            // With 4 tags, positions 1 and 2 take this branch and position 3 takes the else. With
            // a single tag only position 0 exists, so it gets the first-item offsets and no right
            // side padding.
            if (adapter.getMaxSize() - 1 != position) {
                rect?.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding)
                rect?.right = ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding)
            } else {
                rect?.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding)
                // The right end uses padding_side, while the left end below uses
                // nitro_side_padding.
                rect?.right = ResourceUtils.getDimensionOffset(R.dimen.padding_side)
            }

        } else {
            rect?.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)
            rect?.right = ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding)
        }
    }
}
