package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import com.application.zomato.zomaland.tickets2.TicketData

/**
 * Only ticketData is observable; the numeric members are plain reads.
 */
interface ZomalandSummaryView {

    val ticketData: LiveData<TicketData>

    val label: String

    val priceValue: Double

    val discount: Double

    val quantity: Int
}
