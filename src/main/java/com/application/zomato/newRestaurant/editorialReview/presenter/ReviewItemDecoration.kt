/*
 * Sets item offsets for the video list. Every item gets side padding on both edges. Video items
 * also get vertical padding on top, and only the final adapter item gets it on the bottom. Other
 * rows, such as the header, keep the base offsets apart from the sides.
 */
package com.application.zomato.newRestaurant.editorialReview.presenter

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.editorialReview.model.data.VideoSnippetData
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.view.ItemAdapter

class ReviewItemDecoration : RecyclerView.ItemDecoration() {

    companion object {
        private val verticalPadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_16)
        val sidePadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        parent?.run {
            val position = parent.getChildAdapterPosition(view)
            // Views without an adapter position, such as ones being removed, get no extra offsets.
            // The return leaves getItemOffsets, because run is inline.
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            (parent.adapter as? ItemAdapter<*>)?.let { itemAdapter ->

                DebugLogger.info("", "")
                if (itemAdapter.items[position] is VideoSnippetData) {
                    outRect?.top = verticalPadding
                    outRect?.bottom = 0
                    // Example: with a header and two videos, position 2 gets padding top and
                    // bottom, and position 1 gets it only on top.
                    if (position == itemAdapter.itemCount - 1) {
                        outRect?.bottom = verticalPadding
                    }
                }
                outRect?.left = sidePadding
                outRect?.right = sidePadding
            }
        }
    }
}
