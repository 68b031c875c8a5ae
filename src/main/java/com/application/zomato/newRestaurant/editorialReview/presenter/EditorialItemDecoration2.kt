/*
 * Paints a solid background color behind list rows whose adapter positions fall in given ranges
 * and adds bottom spacing to the row that starts each range. setColorsByPosition replaces the
 * range-to-color map that both passes read.
 */
package com.application.zomato.newRestaurant.editorialReview.presenter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zomato.ui.android.RecyclerView.BaseItemDecoration

open class EditorialItemDecoration2(private val spacing: Int, offset: Int) :

    BaseItemDecoration(spacing, offset) {

    private val paint = Paint()

    private val bounds = Rect()

    private var colorsByPosition: HashMap<IntRange, Int> = HashMap()

    fun setColorsByPosition(colorsByPosition: HashMap<IntRange, Int>) {
        this.colorsByPosition = colorsByPosition
    }

    override fun getSpacing(): Int {
        return spacing
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        parent ?: return

        val position = parent.getChildAdapterPosition(view)

        // let's find if the item at this position should have extra padding
        val isVisible = colorsByPosition.any {
            // Only a range's first position matches: for a range 3..6, the row at 3 gets bottom
            // spacing and rows 4 to 6 do not.
            it.key.start == position
        }

        // if position is found, set the spacing at the bottom
        if (isVisible) {
            outRect?.bottom = (spacing)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)


        val childCount = parent?.childCount ?: 0

        // The range includes childCount, and getChildAt returns null for that index, so that last
        // pass is skipped.
        for (i in 0..childCount) {

            val child = parent?.getChildAt(i) ?: continue

            val adapterPosition = parent.getChildAdapterPosition(child)

            // If ranges overlap, the first match in HashMap iteration order sets the color.
            val entry = colorsByPosition.entries.find { it.key.contains(adapterPosition) }

            entry ?: continue

            paint.color = entry.value

            parent.getDecoratedBoundsWithMargins(child, bounds)
            canvas?.drawRect(bounds, paint)

        }
    }
}
