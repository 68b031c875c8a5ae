/*
 * Lets a RecyclerView decoration choose item offsets from the list item data instead of from the
 * view. getItemOffsets finds the child's adapter position, looks up that entry in an ItemAdapter's
 * items and passes it to the subclass's applyItemOffsets, which fills in the rect.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ListItem

abstract class AdapterItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * super runs first and clears all four offsets, so a view whose adapter is not an ItemAdapter
     * ends up with zero offsets.
     */
    override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, recyclerView, state)
        recyclerView.apply {
            val currentItemPosition = getChildAdapterPosition(view)
            // Views that are being removed no longer have an adapter position
            if (currentItemPosition == RecyclerView.NO_POSITION) return
            (adapter as? ItemAdapter<*>)?.let {
                // Every entry in the adapter's items must be a ListItem for this cast to succeed.
                val item = it.items[currentItemPosition] as ListItem
                applyItemOffsets(item, rect, view, recyclerView, state)
            }
        }
    }

    abstract fun applyItemOffsets(item: ListItem, rect: Rect?, view: View?, recyclerView: RecyclerView?, state: RecyclerView.State?)
}
