package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import com.application.zomato.zomaland.tickets2.TicketData

/**
 * Only ticket is observable; the other members are plain reads.
 */
interface ZomalandSummaryView {

    val ticket: LiveData<TicketData>

    val title: String

    val latitude: Double

    val longitude: Double

    val quantity: Int

    val availabilityStatus: Int
}
