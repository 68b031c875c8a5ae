/*
 * Ties an item's scroll-driven visibility tracking to window attach and detach. On attach, and
 * only when a ContainerInfoProvider is present, the view model toggles its visibility and a scroll
 * listener is added to the parent RecyclerView. Each scroll then passes the provider and this
 * holder to the view model, and on detach the listener is removed. The holder also acts as a
 * ViewDataProvider by reporting its on-screen top position.
 */
package com.zomato.ui.android.mvvm.view

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import com.zomato.commons.logging.DebugLogger
import com.zomato.ui.android.mvvm.viewmodel.list.ContainerInfoProvider
import com.zomato.ui.android.mvvm.viewmodel.list.ScrollVisibilityViewModel
import com.zomato.ui.android.mvvm.viewmodel.list.ViewDataProvider

abstract class BaseItemViewHolder<DATA : ListItem, VIEW_MODEL : ScrollVisibilityViewModel> constructor (
    binding: ViewDataBinding , viewModel: VIEW_MODEL , private var stateHolder: ContainerInfoProvider?
): ItemViewHolder<DATA, VIEW_MODEL>(binding, viewModel), WindowAttachListener, ViewDataProvider {

    override fun onAttachToWindow() {
        stateHolder?.let {
            viewModel.toggleVisibility()
            (itemView?.parent as? RecyclerView)?.addOnScrollListener(scrollListener)
        }
    }

    override fun onDetachFromWindow() {
        DebugLogger.info("rvtest", "onDetachFromWindow")
        // notifyVisible runs on every detach, even when there is no stateHolder.
        viewModel.notifyVisible()
        stateHolder?.let {
            (itemView?.parent as? RecyclerView)?.removeOnScrollListener(scrollListener)
        }
    }

    /**
     * This is the Y coordinate of the item's top edge on screen, taken from the second element
     * that getLocationOnScreen fills.
     */
    override val topOffset: Int
        get() {
            val location = IntArray(2)
            itemView.getLocationOnScreen(location)
            return location[1]
        }

    // Re-evaluates the item's visibility while the parent list scrolls
    private val scrollListener : RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            DebugLogger.info("rvtest","onScrolled")
            // Scroll events are ignored while the view is detached or itemView is null.
            if (itemView?.isAttachedToWindow != true) return
            stateHolder?.let {
                viewModel.onScrolled(it , this@BaseItemViewHolder)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            DebugLogger.info("rvtest","onScrollStateChanged")
        }
    }
}
