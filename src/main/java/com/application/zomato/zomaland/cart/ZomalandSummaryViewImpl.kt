/*
 * Presents the one ticket passed in its arguments. The ticket is put into LiveData at
 * construction, and title reads it back from there. Location, availability and quantity read the
 * argument's ticket directly, and quantity falls back to 0 when it is absent.
 */
package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.application.zomato.zomaland.tickets.TicketDetailArgs
import com.application.zomato.zomaland.tickets2.TicketData

class ZomalandSummaryViewImpl(
        private val initModel: TicketDetailArgs
) : ZomalandSummaryView {

    private val ticketLiveData = MutableLiveData<TicketData>()

    override val ticket: LiveData<TicketData>
        get() = ticketLiveData

    override val title: String
        get() = ticketLiveData.value?.title ?: ""

    override val latitude: Double
        get() = initModel.ticket.latitude

    override val longitude: Double
        get() = initModel.ticket.longitude

    override val availabilityStatus: Int
        get() = initModel.ticket.availabilityStatus

    init {
        // Runs once at construction, and no other code here changes the value.
        ticketLiveData.value = initModel.ticket
    }

    override val quantity: Int
        get() = initModel.ticket.quantity ?: 0
}
