/*
 * Wraps an integer ticket id in its own Serializable type, distinct from SlotId.
 */
package com.application.zomato.zomaland.tickets

import java.io.Serializable

class TicketId (val value: Int) : Serializable
