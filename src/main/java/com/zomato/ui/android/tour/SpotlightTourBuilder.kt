package com.zomato.ui.android.tour

import android.app.Activity
import android.support.annotation.DrawableRes
import android.view.View
import android.view.ViewGroup
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.ui.android.R
import com.zomato.ui.android.tour.model.SpotlightConfig
import com.zomato.ui.android.tour.model.TourStep
import com.zomato.ui.android.tour.model.TourStepAction
import com.zomato.ui.android.tour.target.ViewTarget
import com.zomato.ui.android.util.ViewUtils
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

/**
 * Fluent builder that collects tour steps and listeners, then start() attaches one SpotlightView
 * over the activity's decor view.
 */
class SpotlightTourBuilder {

    private var hasButton = false

    @DrawableRes
    private var buttonIcon = 0

    private var buttonText = ""

    /**
     * Held weakly so the builder does not keep the activity alive; when the activity is gone,
     * start() returns false.
     */
    private var activityRef: WeakReference<Activity> = WeakReference(null)

    private lateinit var spotlightView: SpotlightView

    /**
     * Steps run in the order they were added.
     */
    private val list: Queue<TourStep> by lazy { LinkedList<TourStep>() }

    private lateinit var spotlightConfig: SpotlightConfig

    private var nextListener: (stepPosition: Int, action: TourStepAction) -> Unit = { _, _ -> }

    private var skipListener: (stepPosition: Int) -> Unit = { _ -> }

    private var finishListener: () -> Unit = {}

    /**
     * This method will set some basic configuration for the Spotlight tour ui
     * @param activity in which view of overlay is attached
     * @param spotlightConfig it contains spotlight specific configuration
     */

    fun configure(activity: Activity, spotlightConfig: SpotlightConfig): SpotlightTourBuilder {
        this.activityRef = WeakReference(activity)
        // The status bar height is always filled in here, overriding any value the caller put in
        // the config.
        this.spotlightConfig = spotlightConfig.copy(statusBarHeight = ViewUtils.getStatusBarHeight())
        return this@SpotlightTourBuilder
    }

    /**
     * This is a configuration for the CTA button
     * @param buttonIcon it contains button icon
     * @param buttonText it contains button text
     */
    fun setButton(@DrawableRes buttonIcon: Int, buttonText: String): SpotlightTourBuilder {
        this.hasButton = true
        this.buttonIcon = buttonIcon
        this.buttonText = buttonText
        return this@SpotlightTourBuilder
    }

    /**
     * Adds a Spotlight tour step that highlights the given view
     * @param view target to show on UI
     */
    fun addStep(view: View, title:String, subtitle: String): SpotlightTourBuilder {
        // Every step starts with the "next" label; start() relabels the last one.
        list.add(TourStep(ViewTarget(view),title, subtitle, R.string.next))
        return this@SpotlightTourBuilder
    }

    /**
     * Sets the listener that is passed to the spotlight view as its next listener
     */
    fun setNextListener(listener: (stepPosition: Int, action: TourStepAction) -> Unit): SpotlightTourBuilder {
        this.nextListener = listener
        return this@SpotlightTourBuilder
    }

    /**
     * Sets the listener that is passed to the spotlight view as its skip listener
     */

    fun setSkipListener(listener: (stepPosition: Int) -> Unit): SpotlightTourBuilder {
        this.skipListener = listener
        return this@SpotlightTourBuilder
    }

    /**
     * Sets the listener that is passed to the spotlight view as its finish listener
     */

    fun setFinishListener(listener: () -> Unit): SpotlightTourBuilder {
        this.finishListener = listener
        return this@SpotlightTourBuilder
    }

    /**
     * Method to start the Spotlight Tour
     * This method will return false if anything goes wrong
     */

    fun start(): Boolean {

        if (list.isNotEmpty()) {
            // The last step's label becomes "done". The emptiness check is needed because last()
            // throws on an empty queue.
            list.last().buttonText = R.string.done
        }
        val activity = this.activityRef.get()
        activity?.let { act ->
            // A step whose view reports the window location (0,0) aborts the tour
            list.forEach {
                // If a step's view is null, the call below is skipped and the location stays
                // (0,0), so that step also aborts the tour.
                val location = intArrayOf(0, 0)
                it.target.view?.getLocationInWindow(location)

                if (location[0] == 0 && location[1] == 0) {
                    CrashlyticsLogger.logCustomEvent("Tour_Location_In_Window_0,0")
                    // Returns from start() itself, so no view is created or attached.
                    return false
                }
            }
            // A new view is made on every successful start and replaces any earlier one.
            this.spotlightView = com.zomato.ui.android.tour.SpotlightView(act)

            if (hasButton) {
                spotlightView.setButton(buttonIcon, buttonText)
            }
            spotlightView.setup(
                    spotlightConfig,
                    list
            )
            spotlightView.setNextListener(nextListener)
            spotlightView.setSkipListener(skipListener)
            spotlightView.setFinishListener(finishListener)
            // The view removes itself through this callback, which also clears the activity
            // reference. After that, start() returns false.
            spotlightView.setRemoveViewFromActivity(this::removeViewFromActivity)

            (act.window?.decorView as? ViewGroup)?.apply {
                addView(spotlightView)
                // The tour starts only after the view has been added to the hierarchy.
                this@SpotlightTourBuilder.spotlightView.startTour()
                return true
            }
        }
        return false
    }

    fun removeViewFromActivity() {
        (activityRef.get()?.window?.decorView as? ViewGroup)?.removeView(spotlightView)
        // Cleared so that later calls do nothing.
        activityRef.clear()
    }
}
