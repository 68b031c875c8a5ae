package com.application.zomato.zomaland.tickets

import com.application.zomato.zomaland.tickets2.TicketData
import java.io.Serializable

/**
 * What the ticket list hands the ticket page; it travels in the intent as a Serializable.
 */
class TicketDetailArgs(private val id: Int, val title: String, val ticket : TicketData) : Serializable {

}
