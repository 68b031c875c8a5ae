/*
 * Shows one ReservationItem as a ticket card inflated from item_ticket. bind looks up each child
 * view by id on every call and sets the title, the subtitle and three icon lines. It also replaces
 * the row's click listener, so a tap reports, through TicketListener, the item and the position
 * passed to that bind.
 */
package com.zomato.ui.android.menu.viewholder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.l.item.ReservationItem

/**
 * The layout is inflated with attachToRoot false, because RecyclerView attaches item views itself.
 */
class TicketViewHolder(parent: ViewGroup, private val listener: TicketListener) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ticket, parent, false)) {

    fun bind(item: ReservationItem, position: Int) {
        itemView.findViewById<NitroTextView>(R.id.ticket_title)!!.text = item.titleText
        itemView.findViewById<NitroTextView>(R.id.ticket_subtitle)!!.text = item.subtitleText
        // Each icon line gets its text prefixed with "$ " and a one-element array holding an icon
        // string resource.
        itemView.findViewById<NitroIconFontTextView>(R.id.ticket_date)!!.setText(
            "$ " + item.dateText,
            arrayOf(ResourceUtils.getString(R.string.icon_calendar)), null, null
        )
        itemView.findViewById<NitroIconFontTextView>(R.id.ticket_entry)!!.setText(
            "$ " + item.guestText,
            arrayOf(ResourceUtils.getString(R.string.iconfont_account_cart)), null, null
        )
        itemView.findViewById<NitroIconFontTextView>(R.id.ticket_button)!!.setText(
            "$ " + item.buttonText,
            arrayOf(ResourceUtils.getString(R.string.iconfont_qr_code)), null, null
        )
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.onTicketClick(item, position)
            }
        })
    }

    interface TicketListener {
        fun onTicketClick(item: ReservationItem, position: Int)
    }
}
