/*
 * Pairs BookingSuccessItem with BookingSuccessViewHolder and hands the whole item to the holder's
 * bind.
 */
package com.application.zomato.zomaland.delegates

import android.view.ViewGroup
import com.application.zomato.zomaland.items.BookingSuccessItem
import com.application.zomato.zomaland.viewholders.BookingSuccessViewHolder
import com.zomato.ui.android.l.factory.AdapterDelegate

class ZomalandHeaderDelegate : AdapterDelegate<BookingSuccessItem, BookingSuccessViewHolder>(1000){

    /**
     * Unlike the other delegates here, this one passes the nullable parent through as it is
     * instead of asserting it with !!.
     */
    override fun createViewHolder(parent: ViewGroup?): BookingSuccessViewHolder =  BookingSuccessViewHolder(parent)

    override fun bindItem(item: BookingSuccessItem, holder: BookingSuccessViewHolder?) {
        holder?.bind(item)
    }
}
