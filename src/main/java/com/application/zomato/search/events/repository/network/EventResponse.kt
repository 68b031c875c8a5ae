/*
 * Gson model of the events response; the private setter leaves data to be filled by
 * deserialization.
 */
package com.application.zomato.search.events.repository.network

import com.application.zomato.search.events.model.EventsSection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EventResponse {

    @Expose
    @SerializedName("data")
    var data: EventsSection? = null
        private set
}
