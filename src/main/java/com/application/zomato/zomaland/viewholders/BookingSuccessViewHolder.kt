/*
 * Displays a booking-success row. The holder inflates item_booking_success without attaching it to
 * the parent, and bind loads the item's image URL through the placeholder binding adapter and sets
 * the title text.
 */
package com.application.zomato.zomaland.viewholders

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.items.BookingSuccessItem
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

/**
 * The parent must be non-null in practice, because LayoutInflater.from needs its context.
 */
class BookingSuccessViewHolder(parent: ViewGroup?) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent?.context).inflate(R.layout.item_booking_success, parent, false)) {

    /**
     * Views are looked up by id on every bind. The title cast assumes the layout's view is a
     * NitroTextView, and any other type throws ClassCastException.
     */
    fun bind(data: BookingSuccessItem) {
        ViewBindingAdapters.bindImagePlaceholder(itemView.findViewById<ImageView>(R.id.booking_success_image),
                data.imageUrl)
        (itemView.findViewById<View>(R.id.booking_success_title) as NitroTextView)
                .text = data.title
    }
}
