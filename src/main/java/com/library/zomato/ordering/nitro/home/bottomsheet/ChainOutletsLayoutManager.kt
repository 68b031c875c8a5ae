/*
 * Extends LinearLayoutManager and overrides both scroll-direction checks with fixed answers, so
 * neither depends on the orientation passed to the constructor.
 */
package com.library.zomato.ordering.nitro.home.bottomsheet

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

/**
 * Layout manager that scrolls vertically only and never horizontally.
 */
class ChainOutletsLayoutManager(
    private val recyclerView: RecyclerView,
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Fixed at true for every orientation.
     */
    override fun canScrollVertically(): Boolean = true

    override fun canScrollHorizontally(): Boolean = false

}
