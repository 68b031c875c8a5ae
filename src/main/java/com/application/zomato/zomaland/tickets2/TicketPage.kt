/*
 * Gson model of a tickets response that extends ApiResponse, with a ticket list and an explore URL
 * that is read only through getExploreUrl.
 */
package com.application.zomato.zomaland.tickets2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.resources.StringUtils
import com.zomato.zdatakit.restaurant.ApiResponse

class TicketPage : ApiResponse() {
    @Expose
    @SerializedName("tickets")
    val tickets: List<TicketData>? = null
    @Expose
    @SerializedName("explore_url")
    private val exploreUrl: String? = ""

    /**
     * Passes the stored value through StringUtils.nullToEmpty, so the getter's type stays non-null
     * String even when the field holds null.
     */
    fun getExploreUrl(): String {
        return StringUtils.nullToEmpty(exploreUrl)
    }
}
