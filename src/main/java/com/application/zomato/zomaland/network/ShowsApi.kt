/*
 * Declares fetching an event's shows of one type asynchronously through a callback.
 */
package com.application.zomato.zomaland.network

import com.application.zomato.zomaland.sections.SectionPage
import com.zomato.commons.network.Callback

interface ShowsApi {
    fun getShows(eventId: Int, type: String, responseCallback: Callback<in SectionPage>)
}
