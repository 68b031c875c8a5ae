/*
 * Parses one page of event search results: ad events with a has-more value, collection items, a
 * collection title and a start value that PageStart serialises. The two-section constructor merges
 * a page already loaded with a newly fetched one, so events build up across pages.
 */
package com.application.zomato.search.events.model

import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.resources.ResourceUtils

open class EventsSection private constructor(
        @SerializedName("events")
        @Expose
        private val events: EventsPayload?,
        @SerializedName("ctls")
        @Expose
        val ctls: List<CollectionItem>? = null,
        @SerializedName("ctl_title")
        @Expose
        val ctlTitle: String?,
        @SerializedName("callback_data")
        @Expose
        val callbackData: PageStart? = null
) {
    constructor() : this(
            EventsPayload(),
            null,
            ResourceUtils.getString(R.string.events),
            null
    )

    /**
     * The first section's events come before the second's. hasMore and callbackData come from the
     * second section. The title also comes from the second section, or from the events string when
     * it is null. The first section's ctls are used when non-empty, otherwise the second's.
     */
    constructor(eventsSection1: EventsSection?, eventSection2: EventsSection?) : this(
            EventsPayload(eventSection2?.hasMore, concat(eventsSection1?.payloadItems, eventSection2?.payloadItems)),
            eventsSection1?.ctls?.takeIf { it.isNotEmpty() } ?: eventSection2?.ctls,
            eventSection2?.ctlTitle ?: ResourceUtils.getString(R.string.events),
            eventSection2?.callbackData
    )

    val payloadItems
        get() = events?.payload

    val hasMore
        get() = events?.hasMore

    class PageStart {
        @Expose
        @SerializedName("start")
        private val start: Int? = 0

        /**
         * Renders the value as a JSON object, so a start of 20 gives {"start":20}.
         */
        override fun toString(): String {
            return "{\"start\":$start}"
        }
    }

    private class EventsPayload(
            @SerializedName("has_more")
            @Expose
            val hasMore: Int? = 0,
            @SerializedName("payload")
            @Expose
            val payload: List<AdsItem>? = null
    )

    companion object {
        private fun <T> concat(list1: List<T>?, list2: List<T>?): List<T> {
            return mutableListOf<T>().apply {
                addAll(list1 ?: emptyList())
                addAll(list2 ?: emptyList())
            }
        }
    }
}
