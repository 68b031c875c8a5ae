/*
 * Declares fetching a page of ticket history with caller-supplied query parameters, with the
 * result delivered through a callback.
 */
package com.application.zomato.zomaland.network

import com.application.zomato.zomaland.tickets2.TicketPage
import com.zomato.commons.network.Callback

interface TicketHistoryApi {

    fun getTicketHistory(queryMap: Map<String, String>, responseCallback: Callback<in TicketPage>)
}
