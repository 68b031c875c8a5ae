package com.application.zomato.zomaland.tickets2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One booked ticket of the ticket history: what its list row and its detail page (QR code, date,
 * venue with its coordinates, category and seat, notes) show. Absent keys leave fields null.
 */
class TicketData : Serializable {
    @Expose @SerializedName("id") val id: Int = 0
    @Expose @SerializedName("title") val title: String? = null
    @Expose @SerializedName("subtitle") val subtitle: String? = null
    @Expose @SerializedName("date") val date: String? = null
    @Expose @SerializedName("time") val time: String? = null
    @Expose @SerializedName("guest") val guest: String? = null
    @Expose @SerializedName("qr_code") val qrCode: String? = null
    @Expose @SerializedName("ticket_code") val ticketCode: String? = null
    @Expose @SerializedName("category") val category: String? = null
    @Expose @SerializedName("seat") val seat: String? = null
    @Expose @SerializedName("venue") val venue: String? = null
    @Expose @SerializedName("address") val address: String? = null
    @Expose @SerializedName("latitude") val latitude: Double = 0.0
    @Expose @SerializedName("longitude") val longitude: Double = 0.0
    @Expose @SerializedName("quantity") val quantity: Int? = null
    @Expose @SerializedName("availability_status") val availabilityStatus: Int = 0
    @Expose @SerializedName("info_title") val infoTitle: String? = null
    @Expose @SerializedName("info_text") val infoText: String? = null
    @Expose @SerializedName("note") val note: String? = null
    @Expose @SerializedName("note_color") val noteColor: String? = null
}
