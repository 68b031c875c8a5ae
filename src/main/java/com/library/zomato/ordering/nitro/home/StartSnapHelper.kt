/*
 * findSnapView picks the child whose start is nearest the list's start padding.
 * calculateDistanceToFinalSnap returns how far to scroll so that child's start meets that padding.
 * Both read positions through one OrientationHelper cached in helper.
 */
package com.library.zomato.ordering.nitro.home

import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Snaps a horizontal list so that the item nearest the start edge lines up with the list's start
 * padding, rather than with its centre as LinearSnapHelper does.
 */
class StartSnapHelper : LinearSnapHelper() {

    /**
     * Cached between calls and rebuilt only when a different layout manager is passed in.
     */
    private var horizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // Stays at [0, 0] when the layout can't scroll horizontally, so no snap scroll happens
        // then.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = helper(layoutManager)
            // A child starting at 40 px with 16 px start padding gives 24, scrolling it 24 px
            // left. One starting at -30 gives -46, scrolling it back right into place.
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (!layoutManager.canScrollHorizontally()) return super.findSnapView(layoutManager)
        val helper = helper(layoutManager)
        val start = helper.startAfterPadding
        var closest: View? = null
        var closestDistance = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            // The absolute distance lets a child partly scrolled past the start compete with one
            // just after it.
            val distance = Math.abs(helper.getDecoratedStart(child) - start)
            // Strict less-than keeps the first child found when two are equally near.
            if (distance < closestDistance) {
                closestDistance = distance
                closest = child
            }
        }
        // Null when the layout has no children.
        return closest
    }

    private fun helper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        val current = horizontalHelper
        // Compared by identity, so a new layout manager gets a fresh helper.
        if (current != null && current.layoutManager === layoutManager) return current
        return OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }
    }
}
