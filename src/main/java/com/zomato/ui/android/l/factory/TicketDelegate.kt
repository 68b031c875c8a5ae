/*
 * Creates TicketViewHolder rows for view type 14 and binds ReservationItems to them, passing the
 * holder's adapter position as read at bind time.
 */
package com.zomato.ui.android.l.factory

import android.view.ViewGroup
import com.zomato.ui.android.l.item.ReservationItem
import com.zomato.ui.android.menu.viewholder.TicketViewHolder

class TicketDelegate(private val listener: TicketViewHolder.TicketListener) : AdapterDelegate<ReservationItem, TicketViewHolder>(14) {
    override fun createViewHolder(parent: ViewGroup?): TicketViewHolder {
        // Throws if the parent is null.
        return TicketViewHolder(parent!!, listener)
    }

    override fun bindItem(item: ReservationItem, holder: TicketViewHolder?) {
        holder?.bind(item, holder.adapterPosition)
    }
}
