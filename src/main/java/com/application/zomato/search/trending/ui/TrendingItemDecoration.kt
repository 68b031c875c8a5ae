/*
 * Gives a bottom offset to each RecyclerView child whose ItemAdapter item is an ItemList of type
 * 1029, and an offset of 0 to every other child, so only those rows get a gap below them.
 */
package com.application.zomato.search.trending.ui

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

import com.application.zomato.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.items.common.ItemList
import com.zomato.ui.android.mvvm.view.ItemAdapter

/**
 * Adds bottom spacing under list items of type 1029.
 */
class TrendingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(rect: Rect, v: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = getAdapterPosition(v, parent)
        (parent?.adapter as? ItemAdapter<*>)?.let {
            // getOrNull yields null for NO_POSITION (-1) or a stale index, so type is null and the
            // offset becomes 0; if the adapter is not an ItemAdapter, the rect is left untouched.
            val type = (it.items.getOrNull(pos) as? ItemList<*>)?.type
            val bottomOffset = if (type != null && type == 1029) ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding) else 0
            rect?.bottom = bottomOffset
        }
    }

    private fun getAdapterPosition(v: View, parent: RecyclerView?): Int {
        return parent?.getChildAdapterPosition(v) ?: RecyclerView.NO_POSITION
    }
}
