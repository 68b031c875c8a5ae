/*
 * Adds spacing around RecyclerView items laid out by a LinearLayoutManager, along the scroll axis
 * only. Horizontal lists get left and right offsets, and vertical lists get top and bottom
 * offsets. Any other layout manager matches neither branch and gets no offsets.
 */
package com.zomato.ui.android.mvvm.view

import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, child, parent, state)
        if (parent == null || outRect == null) return
        val layoutManager = parent.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager
        val itemPosition = parent.getChildAdapterPosition(child)
        // Edge items get the full spacing on their outer side, all others half on each side
        when (linearLayoutManager?.orientation) {
            LinearLayoutManager.HORIZONTAL -> {
                when {
                    itemPosition == 0 -> {
                        outRect.left = spacing
                        // This is integer division. With a spacing of 15 each half is 7, so the
                        // gap between neighbouring items is 7 + 7 = 14 while the outer edges get
                        // 15.
                        outRect.right = spacing / 2
                    }
                    // The item is matched against itemCount - 1. With no adapter the right side is
                    // null, so this never matches. A single item matches position 0 first, so it
                    // gets full spacing on the left and half spacing on the right.
                    itemPosition == parent.adapter?.itemCount?.minus(1) -> {
                        outRect.left = spacing / 2
                        outRect.right = spacing
                    }
                    else -> {
                        outRect.left = spacing / 2
                        outRect.right = spacing / 2
                    }
                }
            }
            LinearLayoutManager.VERTICAL -> {
                when {
                    itemPosition == 0 -> {
                        outRect.top = spacing
                        outRect.bottom = spacing / 2
                    }
                    itemPosition == parent.adapter?.itemCount?.minus(1) -> {
                        outRect.top = spacing / 2
                        outRect.bottom = spacing
                    }
                    else -> {
                        outRect.top = spacing / 2
                        outRect.bottom = spacing / 2
                    }
                }
            }
        }
    }
}
