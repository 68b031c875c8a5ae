/*
 * Sets per-row offsets for the editorial review list on top of what EditorialItemDecoration2
 * computes, choosing by the type of the adapter item at the view's position. Spacers and text
 * items get no offsets. Accept/reject buttons get a fixed top and extra bottom. Caption images get
 * captionSpacing on top when the previous grid row ends in a caption item. Everything else gets
 * spacing on top. Lists not backed by an ItemAdapter keep the superclass offsets unchanged.
 */
package com.application.zomato.newRestaurant.editorialReview.presenter

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.application.zomato.newRestaurant.editorialReview.model.AcceptRejectItem
import com.application.zomato.newRestaurant.editorialReview.model.SpacerItem
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.nitro.CaptionImageView
import com.zomato.ui.android.text.items.TextItem

class EditorialItemDecoration(spacing: Int, bounds: Int, private val topSpacing: Int, private val bottomSpacing: Int): EditorialItemDecoration2(spacing, bounds) {

    override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        // The superclass runs first, so each branch below either overwrites its result or adds to
        // it.
        super.getItemOffsets(rect, view, recyclerView, state)
        recyclerView?.let {
            val childAdapterPosition = it.getChildAdapterPosition(view)
            // Views with no adapter position keep whatever the superclass set.
            if (childAdapterPosition == RecyclerView.NO_POSITION) return
            when (val adapter = it.adapter) {
                is ItemAdapter<*> -> {
                    when (adapter.items[childAdapterPosition]) {
                        is SpacerItem, is TextItem -> {
                            rect?.apply {
                                top = 0
                                left = 0
                                right = 0
                                bottom = 0
                            }
                        }
                        is AcceptRejectItem -> {
                            rect?.apply {
                                top = topSpacing
                                // Top is replaced, but bottom is added to the superclass value.
                                bottom += bottomSpacing
                            }
                        }
                        is CaptionImageView.CaptionItem -> {
                            when (val layoutParams = view?.layoutParams) {
                                is GridLayoutManager.LayoutParams -> {
                                    // position of the last item in the previous grid row
                                    val prevSectionStart = childAdapterPosition - (layoutParams.spanIndex + 1)
                                    // Example: at position 6 with spanIndex 1, prevSectionStart is
                                    // 4, and if item 4 is a CaptionItem the top becomes
                                    // captionSpacing. In the first row the value is negative, so
                                    // spacing is used.
                                    val captionItem = when (prevSectionStart >= 0) {
                                        true -> adapter.items[prevSectionStart] as? CaptionImageView.CaptionItem
                                        false -> null
                                    }

                                    if (captionItem != null) {
                                        rect?.top = captionSpacing
                                    } else {
                                        rect?.top = spacing
                                    }
                                }
                                else -> {
                                    // Without grid layout params there is no span index, so plain
                                    // spacing is used.
                                    rect?.top = spacing
                                }
                            }
                        }
                        else -> {
                            rect?.top = spacing
                        }
                    }
                }
                else -> return
            }
        }
    }
}
