/*
 * Sends home-loading funnel events, all tagged with one session id generated when the object is
 * first used. latLngRetryCount counts lat-lng and API failures and is sent with each result event.
 * An API success resets the count and starts a new session id. For example, two lat-lng failures
 * followed by an API success send "0", "1", then "2", after which the count is 0 again.
 */
package com.application.zomato.tabbed.home

import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboManager
import java.util.UUID

object HomeAnalytics {
    private lateinit var sessionId: String
    private var latLngRetryCount = 0

    init {
        generateSessionId()
    }

    private fun generateSessionId() {
        sessionId = UUID.randomUUID().toString()
    }

    fun trackHomeActivityCreate() {
        track("home_activity_create")
    }

    fun trackFetchUsingLatLng() {
        track("fetch_using_lat_lng")
    }

    fun trackFetchUsingZLoc() {
        track("fetch_using_z_loc")
    }

    fun trackLatLngSuccess() {
        track("lat_lng_success", latLngRetryCount.toString())
    }

    fun trackLatLngFail() {
        track("lat_lng_fail", latLngRetryCount.toString())
        // The count is raised after sending, so the first failure reports "0".
        latLngRetryCount++
    }

    fun trackApiCallSuccess() {
        track("api_call_success", latLngRetryCount.toString())
        latLngRetryCount = 0
        // A fresh id makes the next home load's events a separate session.
        generateSessionId()
    }

    fun trackApiCallFail() {
        track("api_cal_fail", latLngRetryCount.toString())
        latLngRetryCount++
    }

    /**
     * Events without a count send an empty metaValue. Every event goes out with an empty second
     * argument and the current session id.
     */
    private fun track(eventName: String, metaValue: String = "") {
        JumboEvent
                .builder()
                .setEventName(eventName)
                .setVariable1(metaValue)
                .build()
                .also {
                    JumboManager.trackEvent(
                            it,
                            "",
                            sessionId
                    )
                }
    }

}
