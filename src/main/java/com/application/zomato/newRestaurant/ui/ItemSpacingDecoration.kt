/*
 * Adds bottom spacing under RecyclerView rows according to their adapter view type, on top of a
 * BaseItemDecoration built with space and space / 2.
 */
package com.application.zomato.newRestaurant.ui

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

import com.zomato.ui.android.RecyclerView.BaseItemDecoration

class ItemSpacingDecoration(space: Int) : BaseItemDecoration(space, space / 2) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent == null) {
            return
        }

        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val viewType = parent.adapter?.getItemViewType(position)

        // Types 530 to 532 fall through to the shared code below and 126 repeats it inline, so all
        // four get base offsets plus a full-spacing bottom. Type 561 gets half, and any other type
        // leaves outRect untouched.
        when (viewType) {
            530, 531, 532 -> {}
            126 -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect?.bottom = spacing
                return
            }
            561 -> {
                super.getItemOffsets(outRect, view, parent, state)
                // Integer division applies here: a spacing of 15 gives a bottom of 7.
                outRect?.bottom = spacing / 2
                return
            }
            else -> return
        }

        super.getItemOffsets(outRect, view, parent, state)
        outRect?.bottom = spacing
    }

}
