package com.zomato.ui.android.RecyclerView

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R

/**
 * Side spacing for list and grid items. [spacing] is the gap at the list's left and right edges;
 * in a grid, [captionSpacing] is the gap between two columns and the columns keep equal widths.
 * Top and bottom are left at 0 for subclasses to set.
 */
open class BaseItemDecoration(
    val spacing: Int = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding),
    val captionSpacing: Int = spacing
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val edge = spacing
        val params = view.layoutParams
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager && params is GridLayoutManager.LayoutParams
            && params.spanSize < layoutManager.spanCount) {
            val columns = layoutManager.spanCount
            val column = params.spanIndex
            // Each column takes the same share of the edges and gaps, so the columns stay equal.
            val share = (2 * edge + (columns - 1) * captionSpacing) / columns
            outRect.left = edge + column * (captionSpacing - share)
            outRect.right = share - outRect.left
        } else {
            outRect.left = edge
            outRect.right = edge
        }
    }
}
