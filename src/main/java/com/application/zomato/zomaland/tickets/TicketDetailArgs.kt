package com.application.zomato.zomaland.tickets

import com.application.zomato.zomaland.tickets2.TicketData

/**
 * Plain holder; unlike the id types it does not implement Serializable.
 */
class TicketDetailArgs(private val id: Int, val title: String, val ticket : TicketData) {

}
