/*
 * Gson model for the home response: the tab list, plus optional blocks for red data, loyalty
 * cards, the incident link, location, treats, events and zomaland. Gson creates it through the
 * no-argument constructor and then sets fields by reflection. Keys missing from the JSON therefore
 * leave the defaults shown here: null for objects and 0 for the two Int fields.
 */
package com.application.zomato.tabbed.model

import com.application.zomato.nitro.home.card.CardLink
import com.application.zomato.nitro.home.card.HomeLinkText
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.accounts.network.Treats
import com.zomato.zdatakit.restaurantModals.EventTicketInfo
import com.zomato.zdatakit.restaurantModals.RedDetails

class HomeData {
    @SerializedName("tabs")
    @Expose
    val tabs: List<Tab>? = null

    @SerializedName("red_data")
    @Expose
    val redData: RedDetails? = null

    @SerializedName("zloyalty")
    @Expose
    val zloyalty: List<CardLink>? = null

    @SerializedName("report_incident")
    @Expose
    val reportIncident: HomeLinkText? = null

    @SerializedName("location")
    @Expose
    val location: ZomatoLocation? = null

    @SerializedName("treats_data")
    @Expose
    val treatsData: List<Treats>? = null

    @SerializedName("event_data")
    @Expose
    val eventData: EventTicketInfo? = null

    /**
     * 0 both when the key is absent and when the server sends 0.
     */
    @SerializedName("unread_notifications")
    @Expose
    val unreadNotifications: Int = 0

    /**
     * Sent as an Int rather than a Boolean, and defaults to 0 when missing.
     */
    @SerializedName("can_skip_tour")
    @Expose
    val canSkipTour: Int = 0

    @SerializedName("zomaland_data")
    @Expose
    val zomalandData: ZomalandData? = null
}
