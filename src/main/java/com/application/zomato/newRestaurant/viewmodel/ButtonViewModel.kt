/*
 * Shows a LabelledItem as a button title and reports taps through the optional SelectionListener
 * passed at construction. setItem or setData stores the item and calls notifyChange. A debounced
 * click then reaches notifyClick, which hands the stored item to the listener.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.view.View
import com.application.zomato.newRestaurant.items.LabelledItem
import com.application.zomato.newRestaurant.viewholder.CtlItemViewHolder
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class ButtonViewModel(private val listener: SelectionListener?) : BaseViewModel() {

    interface SelectionListener {
        fun onSelected(item: LabelledItem)
    }

    private var item: LabelledItem? = null

    override fun setItem(raw: Any?) {
        setData(raw as LabelledItem)
    }

    fun setData(data: LabelledItem?) {
        item = data
        notifyChange()
    }

    val title: String
        get() = item?.getPrimaryText().orEmpty()

    /**
     * Builds a new debounced listener on each call.
     */
    fun getClickListener(): View.OnClickListener {
        return DebouncedClickListener(object : DebouncedClickListener.Listener {
            override fun onClick(v: View?) {
                notifyClick()
            }
        })
    }

    /**
     * Returns the item it reported, or null with no callback when nothing is bound.
     */
    fun notifyClick(): LabelledItem? {
        return item?.also {
            listener?.onSelected(it)
        }
    }

    val spacing: Int
        get() = CtlItemViewHolder.ctlItemWidth.toInt()
}
