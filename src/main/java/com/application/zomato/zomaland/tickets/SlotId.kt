/*
 * Wraps an integer slot id in its own Serializable type, distinct from TicketId.
 */
package com.application.zomato.zomaland.tickets

import java.io.Serializable

class SlotId (val value: Int) : Serializable
