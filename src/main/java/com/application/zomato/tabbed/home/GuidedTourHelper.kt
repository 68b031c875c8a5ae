/*
 * Runs the home-screen spotlight tour and reports its start, steps, skip and end as tracking
 * events. startTour builds one step per TitleData, pairing each with the child view at the same
 * index, and wires skip, next and finish listeners before calling start(). The companion flags are
 * shared by every instance: start()'s result is stored in the "guided_tour" preference and
 * mirrored into guidedTourEnabled. onResume reads tourPending to decide whether to remove the
 * overlay.
 */
package com.application.zomato.tabbed.home

import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.settings2.AppPreferences
import com.application.zomato.tabbed.model.TitleData
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.logging.jumbo.JumboPayload
import com.zomato.ui.android.tour.SpotlightTourBuilder
import com.zomato.ui.android.tour.model.SpotlightConfig
import com.zomato.ui.android.tour.model.TourStepAction

class GuidedTourHelper {
    private var tourBuilder: SpotlightTourBuilder? = null

    fun startTour(
            activity: HomeActivity, viewGroup: ViewGroup, tours: List<TitleData>,
            canSkip: Boolean, skipOrFinishListener: () -> Unit
    ) {
        // guidedTourEnabled is loaded from the "guided_tour" preference and later set from
        // start()'s result, so a true result stops every later startTour call, even after a
        // restart.
        if (guidedTourEnabled)
            return
        tourBuilder = SpotlightTourBuilder()
                .configure(
                        activity,
                        SpotlightConfig(canSkip)
                )
                .setButton(
                        R.drawable.home_tour_intro,
                        "Start the quick tour"
                )

        // Step i points at viewGroup.getChildAt(i), which is null when i is past the child count,
        // so the view group should have at least tours.size children in tour order.
        tours.indices.forEach { i ->
            tourBuilder?.addStep(
                    viewGroup.getChildAt(i),
                    tours[i].title, tours[i].subtitle
            )
        }

        // The event type goes in the user-id field and the listener's argument in the device-id
        // field. tourPending is cleared in memory only, before the caller's callback runs.
        tourBuilder?.setSkipListener {
            logTourEvent(
                    JumboPayload.builder()
                            .setUrl(tourSkipEvent)
                            .setUserId(buttonTapEventType)
                            .setDeviceId(it.toString())
            )
            tourPending = false
            skipOrFinishListener()
        }
        // A background tap and a Next tap log different event names. Both put the step position in
        // the device-id field.
        tourBuilder?.setNextListener { pos, nextTouch ->
            logTourEvent(
                    JumboPayload.builder()
                            .setUrl(
                                    if (nextTouch == TourStepAction.BACKGROUND) tourBackgroundEvent
                                    else tourNextEvent
                            )
                            .setUserId(buttonTapEventType)
                            .setDeviceId(pos.toString())
            )
        }

        tourBuilder?.setFinishListener {
            logTourEvent(
                    JumboPayload.builder()
                            .setUrl(tourEndEvent)
                            .setUserId(passiveEventType)
            )
            tourPending = false
            skipOrFinishListener()
        }
        // The Boolean from start() becomes the pending flag, and true is used if the builder is
        // null. The flag is then written to preferences and mirrored into guidedTourEnabled.
        tourPending = tourBuilder?.start() ?: true
        AppPreferences.putBoolean("guided_tour", tourPending)
        guidedTourEnabled = tourPending
        tourShownThisSession = true

        // If start() reports nothing pending, the caller is told at once, because no skip or
        // finish callback will come.
        if(!tourPending) {
            skipOrFinishListener()
        }

        // The start event is logged even when start() returned false.
        logTourEvent(
                JumboPayload.builder()
                        .setUrl(tourStartEvent)
                        .setUserId(passiveEventType)
        )
    }

    fun onResume() {
        // Removes the tour overlay on resume once it is no longer pending.
        if (!tourPending) {
            tourBuilder?.removeViewFromActivity()
        }
    }

    /**
     * Every tour event gets the same page tag and body key before it is built and sent as a
     * user-lifecycle event.
     */
    private fun logTourEvent(builder: JumboPayload.Builder) {
        builder.setTag(tourPageName)
        builder.setBody(pageOrderKey)
        JumboManager.trackUserLifecycle(builder.build())
    }

    private val tourStartEvent = "tour_did_start"
    private val tourEndEvent = "tour_did_end"
    private val tourSkipEvent = "tour_skip_button_tapped"
    private val tourBackgroundEvent = "tour_background_tapped"
    private val tourNextEvent = "tour_next_button_tapped"
    private val passiveEventType = "passive"
    private val buttonTapEventType = "button_tap"
    private val tourPageName = "tour_home_page"
    private val pageOrderKey = "PAGE_ORDER"

    companion object {
        /**
         * Set true by any startTour call that gets past the early return, and never reset within
         * the process.
         */
        var tourShownThisSession = false
            private set
        var tourPending = false
        var guidedTourEnabled = AppPreferences.getBoolean("guided_tour", false)
            private set
    }
}
