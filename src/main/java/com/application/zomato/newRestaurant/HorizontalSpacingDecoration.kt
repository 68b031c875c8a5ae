/*
 * Adds horizontal gaps to RecyclerView items: the first adapter item gets both leftSpacing and
 * rightSpacing, and every later item gets only rightSpacing, so neighbours sit rightSpacing apart.
 */
package com.application.zomato.newRestaurant

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class HorizontalSpacingDecoration(private var leftSpacing: Int, private var rightSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent?.getChildAdapterPosition(view) ?: RecyclerView.NO_POSITION
        // A view with no adapter position, such as one being removed, gets no offset from this
        // decoration.
        if (position == RecyclerView.NO_POSITION)
            return
        if (position == 0) {
            outRect?.left = leftSpacing
            outRect?.right = rightSpacing
        } else {
            outRect?.right = rightSpacing
        }
    }
}
