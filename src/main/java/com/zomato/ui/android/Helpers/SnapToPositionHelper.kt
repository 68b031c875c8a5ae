/*
 * Jumps a RecyclerView to an item, then smoothly scrolls by whatever distance PagerSnapHelper
 * computes to snap it; a null view does nothing.
 */
package com.zomato.ui.android.Helpers

import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.View

class SnapToPositionHelper : PagerSnapHelper() {

    fun snapToPosition(recyclerView: RecyclerView?, itemPos: Int) {
        if (recyclerView != null) {
            recyclerView?.scrollToPosition(itemPos)

            // Posted so that findViewByPosition runs after the jump has been laid out.
            recyclerView?.post(Runnable {
                val view = recyclerView?.layoutManager?.findViewByPosition(itemPos)
                if (view != null) {
                    val dist = this.calculateDistanceToFinalSnap(recyclerView.layoutManager!!, view)
                    if (dist != null) {
                        if (dist[0] != 0 || dist[1] != 0) recyclerView?.smoothScrollBy(dist[0], dist[1])
                    }
                }
            })
        }
    }
}
