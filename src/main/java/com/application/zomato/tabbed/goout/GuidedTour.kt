/*
 * Shows a one-step spotlight tour over a given view until one start succeeds, and logs the tour's
 * lifecycle through the tracking manager. The shown flag is read from preferences once, when the
 * companion object initializes, and all instances share it. startTour checks that flag first.
 * Afterwards it writes the result of starting the tour back to both memory and preferences. Start,
 * next and finish events all go through trackTab, which adds the same tag and tab body before
 * sending.
 */
package com.application.zomato.tabbed.goout

import android.app.Activity
import android.view.View
import com.application.zomato.settings2.AppPreferences
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.logging.jumbo.JumboPayload
import com.zomato.ui.android.tour.SpotlightTourBuilder
import com.zomato.ui.android.tour.model.SpotlightConfig
import com.zomato.ui.android.tour.model.TourStepAction

class GuidedTour {

    private val startEvent = "tour_did_start"
    private val endEvent = "tour_did_end"
    private val backgroundTapEvent = "tour_background_tapped"
    private val nextTapEvent = "tour_next_button_tapped"

    private val EVENT_TYPE_PASSIVE = "passive"
    private val EVENT_TYPE_BUTTON_TAP = "button_tap"
    private val tabBarScrollEvent = "tour_scrolling_tab_bar"
    private val tabType = "TAB_TYPE_GOOUT"


    fun startTour(activity: Activity, view: View, title: String, subtitle: String) {
        if (guidedTourShown) {
            return
        }
        val spotlightConfiguration = SpotlightConfig(false)
        val spotlightTourBuilder = SpotlightTourBuilder().configure(activity, spotlightConfiguration)
        spotlightTourBuilder.addStep(view, title, subtitle)
        // A background tap and a next-button tap are logged as different events, with the step
        // index put into the payload as a string.
        spotlightTourBuilder.setNextListener { index, nextTouch ->
            val trackerBuilder = JumboPayload.builder()
                .setUrl(if (nextTouch == TourStepAction.BACKGROUND) backgroundTapEvent else nextTapEvent)
                .setDeviceId(index.toString())
                .setUserId(EVENT_TYPE_BUTTON_TAP)
            trackTab(trackerBuilder)
        }
        spotlightTourBuilder.setFinishListener {
            val trackerBuilder = JumboPayload.builder()
                .setUrl(endEvent)
                .setUserId(EVENT_TYPE_PASSIVE)
            trackTab(trackerBuilder)
        }
        var trackerBuilder = JumboPayload.builder()
            .setUrl(startEvent)
            .setUserId(EVENT_TYPE_PASSIVE)
        // The start event is sent before start() is called, so it is logged even if the tour then
        // fails to start.
        trackTab(trackerBuilder)
        // If start() returns false, the flag stays false and a later call tries again.
        AppPreferences.putBoolean(GOOUT_GUIDED_TOUR, spotlightTourBuilder.start().also { guidedTourShown = it })
        tourShown = true
    }

    fun trackTab(trackerBuilder: JumboPayload.Builder) {
        trackerBuilder.setTag(tabBarScrollEvent)
                .setBody(tabType)
        JumboManager.trackUserLifecycle(trackerBuilder.build())
    }

    companion object {

        private const val GOOUT_GUIDED_TOUR = "goout_guided_tour"
        private var tourShown: Boolean = false
        private var guidedTourShown = AppPreferences.getBoolean(GOOUT_GUIDED_TOUR, false)

        fun isGuidedTourShown(): Boolean = guidedTourShown

    }
}
