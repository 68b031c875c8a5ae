/*
 * View holder for UtilityItem rows, backed by ReviewActionsViewModel. It reports window attach and
 * detach to an optional PositionListener, passing its layout position.
 */
package com.application.zomato.newRestaurant.ui.holder

import com.application.zomato.newRestaurant.items.UtilityItem
import com.application.zomato.newRestaurant.viewmodel.ReviewActionsViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.WindowAttachListener

class UtilityViewHolder protected constructor() : ItemViewHolder<UtilityItem, ReviewActionsViewModel>(null as android.view.View?, null), WindowAttachListener {

    interface PositionListener {
        fun onAttached(position: Int)
        fun onDetached(position: Int)
    }

    private var listener: PositionListener? = null

    override fun onAttachToWindow() {
        // Copying the field into a local lets the null check and the call see the same listener,
        // even if the field is reassigned in between.
        val l = listener
        if (l != null) {
            l.onAttached(layoutPosition)
        }
    }

    override fun onDetachFromWindow() {
        val l = listener
        if (l != null) {
            l.onDetached(layoutPosition)
        }
    }

    /**
     * onShown and onHidden only delegate to two different view model actions, toggleBeenHere and
     * toggleBookmark respectively, and keep no state of their own.
     */
    fun onShown() {
        viewModel.toggleBeenHere()
    }

    fun onHidden() {
        viewModel.toggleBookmark()
    }

    companion object {
    }

}
