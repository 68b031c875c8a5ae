/*
 * A LinearLayoutManager whose smooth scrolls run at a fixed, fast speed. It uses a
 * LinearSmoothScroller that takes its direction from this manager.
 */
package com.application.zomato.views

import android.content.Context
import android.graphics.PointF
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics

class FastScrollLayoutManager(
    private val context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    companion object {
        private const val MILLI_SECOND_PER_INCH: Float = 15f
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {

        val linearSmoothScroller = object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // The result is milliseconds per pixel. At 480 dpi it is 15 / 480 = 0.03125 ms, so
                // scrolling 1000 pixels takes about 31 ms.
                return MILLI_SECOND_PER_INCH / displayMetrics.densityDpi
            }

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // The direction comes from the layout manager, so it follows the orientation and
                // reverseLayout given here.
                return this@FastScrollLayoutManager.computeScrollVectorForPosition(targetPosition)
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
