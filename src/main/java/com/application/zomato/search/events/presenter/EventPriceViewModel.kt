/*
 * Backs the date row by holding the current DateItem and deriving its display text and icon.
 * Clicks are debounced and then forwarded to the ClickCallback. setEvent calls notifyChange so
 * bound views re-read priceText.
 */
package com.application.zomato.search.events.presenter

import android.view.View
import com.application.zomato.R
import com.application.zomato.search.events.model.DateItem
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class EventPriceViewModel(val listener: ClickCallback?) : BaseViewModel() {

    private var event: DateItem? = null

    /**
     * Computed on every read from the current event, so it reflects the latest setEvent.
     */
    val priceText: String get() = "$ ${event?.formatDateRange()}"

    val calendarIcons: Array<String>
        get() = Array(1) {
            ResourceUtils.getString(R.string.iconfont_calendar_new)
        }

    val clickHandler = DebouncedClickListener(object : DebouncedClickListener.Listener {
        override fun onClick(v: View?) {
            listener?.onPriceClick()
        }
    })

    /**
     * Casts its argument, so a non-null value that is not a DateItem throws ClassCastException.
     */
    override fun setItem(item: Any?) {
        setEvent(item as DateItem?)
    }

    fun setEvent(event: DateItem?) {
        this.event = event
        notifyChange()
    }

    interface ClickCallback {
        fun onPriceClick()
    }
}
