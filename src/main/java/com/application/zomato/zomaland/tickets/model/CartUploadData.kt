/*
 * Request body listing selected tickets, where each SelectedTicket pairs a ticket_id with a count.
 * Gson writes them under the annotated snake_case keys.
 */
package com.application.zomato.zomaland.tickets.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CartUploadData(
    @SerializedName("selected_ticket_items")
    @Expose
    val selectedTicketItems: List<SelectedTicket>
){
    data class SelectedTicket(
        @SerializedName("ticket_id")
        @Expose
        val ticketId: Int,

        @SerializedName("count")
        @Expose
        val count: Int
    )
}
