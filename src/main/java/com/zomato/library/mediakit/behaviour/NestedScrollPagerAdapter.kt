package com.zomato.library.mediakit.behaviour

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.NestedScrollingChild
import android.view.ViewGroup

/**
 * Pager adapter that keeps nested scrolling enabled only on the scroll child of the current page.
 */
public abstract class NestedScrollPagerAdapter
(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private var primaryView: ViewGroup? = null
    private var scrollChild: NestedScrollingChild? = null
    var listener: OnPrimaryViewChangeListener? = null

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        val fragment = obj as? Fragment
        (fragment?.view as? ViewGroup)?.let {
            val viewChanged = it != primaryView
            primaryView = it
            val newScroll = findScrollChild(it)
            // setPrimaryItem can run again for the same page, but the listener fires only when the
            // page or its scroll child changes.
            if (viewChanged || newScroll != scrollChild) {
                // Only the visible page's scrolling child takes part in nested scrolling
                scrollChild?.isNestedScrollingEnabled = false
                newScroll?.isNestedScrollingEnabled = true
                scrollChild = newScroll
                listener?.onPrimaryViewChanged(it)
            }
        }
    }

    fun getPrimaryView() = primaryView

    private fun findScrollChild(group: ViewGroup): NestedScrollingChild? {
        // Only direct children are checked; the first NestedScrollingChild wins, and an empty
        // group gives null.
        for (i in 0..group.childCount -1) {
            if (group.getChildAt(i) is NestedScrollingChild) {
                return group.getChildAt(i) as NestedScrollingChild
            }
        }
        return null
    }

}
