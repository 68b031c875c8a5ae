package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.application.zomato.zomaland.tickets.TicketDetailArgs
import com.application.zomato.zomaland.tickets2.TicketData

/**
 * Built from the ticket passed in the arguments. Nothing is fetched.
 */
class ZomalandSummaryViewImpl(
        private val initModel: TicketDetailArgs
) : ZomalandSummaryView {

    private val ticketLiveData = MutableLiveData<TicketData>()

    override fun getTicket(): LiveData<TicketData> {
        return ticketLiveData
    }

    override fun getTitle(): String {
        return ticketLiveData.value?.title ?: ""
    }

    override fun getLatitude(): Double {
        return initModel.ticket.latitude
    }

    override fun getLongitude(): Double {
        return initModel.ticket.longitude
    }

    /**
     * Sets the ticket at construction, so getTitle reads it at once.
     */
    init {
        ticketLiveData.value = initModel.ticket
    }

    override fun getQuantity(): Int {
        // A missing quantity counts as zero.
        return initModel.ticket.quantity ?: 0
    }
}
