/*
 * Exposes a SearchActionItem to a bound view as a title, tags, a category id and a debounced click
 * handler that passes the item's action type to ClickListener.
 */
package com.application.zomato.listing.viewmodel

import android.view.View
import com.application.zomato.listing.data.SearchActionItem
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel

class ClickableViewModel(
    val item: SearchActionItem?,
    val listener: ClickListener?) : BaseViewModel() {

    val title: String? get() = item?.text
    val tags: Array<String>? get() = item?.icons
    val categoryId: Int? get() = item?.count

    /**
     * Each read builds a new debounced listener, and a click does nothing when the item, its type
     * or the listener is null.
     */
    val clickListener: View.OnClickListener
        get() = DebouncedClickListener {
            val type = item?.type
            if (type != null) {
                listener?.onItemClicked(type)
            }
        }

    interface ClickListener {
        fun onItemClicked(actionType: SearchActionItem.ActionType)
    }
}
