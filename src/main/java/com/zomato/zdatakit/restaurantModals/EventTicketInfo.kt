/*
 * Gson-mapped event ticket data whose integer show flag is exposed as a Boolean.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class EventTicketInfo : Serializable {

    @SerializedName("show_event_ticket")
    @Expose
    private val showEventTicket: Int = 0

    @SerializedName("event_ticket_deeplink")
    @Expose
    val eventTicketDeeplink: String? = null

    @SerializedName("event_experience_deeplink")
    @Expose
    val eventExperienceDeeplink: String? = null

    /**
     * True only when the flag is exactly 1; an absent field keeps the default 0, so it reads
     * false.
     */
    val isShowEventTicket: Boolean
        get() = showEventTicket == 1

}
