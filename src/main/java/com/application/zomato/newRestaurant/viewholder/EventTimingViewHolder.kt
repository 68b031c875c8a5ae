/*
 * Supplies holders for IconTextItem rows backed by a CounterViewModel and built from
 * layout_event_timing. The factory wraps the binding in a generic ItemViewHolder, so callers
 * receive that base type.
 */
package com.application.zomato.newRestaurant.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.EventTimingBinding
import com.application.zomato.newRestaurant.items.IconTextItem
import com.application.zomato.newRestaurant.viewmodel.CounterViewModel
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class EventTimingViewHolder protected constructor() :
    ItemViewHolder<IconTextItem, CounterViewModel>(null as View?, null) {
    companion object {
        fun create(
            parent: ViewGroup,
            baseInteraction: AdapterInteractionListener
        ): ItemViewHolder<IconTextItem, CounterViewModel> {
            val eventTimingBinding = EventTimingBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_event_timing, parent, false)
            )
            // The adapter listener becomes the counter's ActionListener only if it implements that
            // interface; otherwise the view model gets null.
            eventTimingBinding.eventTiming = CounterViewModel((baseInteraction as? CounterViewModel.ActionListener))
            // The view model is read back from the binding, so the holder and the layout share one
            // instance.
            return ItemViewHolder(eventTimingBinding, eventTimingBinding.eventTiming)
        }
    }
}
