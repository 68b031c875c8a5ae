/*
 * Wraps one Google Analytics tracker kept in a companion object and shared across the process.
 * initialize must run first; until it succeeds, tracker is null and every send call does nothing.
 * Each send method builds a hit from its arguments and sends it, and exceptions are logged to
 * Crashlytics instead of being rethrown to the caller.
 */
package com.zomato.commons.common

import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.zomato.commons.logging.CrashlyticsLogger

class AnalyticsTracker {

    companion object {
        private var tracker: Tracker? = null

        @JvmStatic
        fun initialize(context: Context, resId: Int) {
            try {
                // Only the first successful call creates the tracker; later calls keep the
                // existing one, even if they pass a different resId.
                if (tracker == null) {
                    val analytics = GoogleAnalytics.getInstance(context.applicationContext)
                    tracker = analytics.newTracker(resId)
                }
            } catch (th: Throwable) {
                CrashlyticsLogger.logException(th)
            }
        }

        @JvmStatic
        fun sendEvent(category: String, action: String, label: String) {
            try {
                tracker?.send(HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build())
            } catch (ex: Exception) {
                CrashlyticsLogger.logException(ex)
            }
        }

        @JvmStatic
        fun sendEventWithValue(category: String, action: String, label: String, value: Long) {
            try {
                tracker?.send(HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(value).build())
            } catch (ex: Exception) {
                CrashlyticsLogger.logException(ex)
            }
        }

        @JvmStatic
        fun sendScreenView(screenName: String) {
            try {
                // The screen name is set on the tracker so the screen-view hit carries it, then
                // reset to null after sending so later hits do not.
                tracker?.let {
                    it.setScreenName(screenName)
                }
                tracker?.send(HitBuilders.ScreenViewBuilder().build())
                tracker?.let {
                    it.setScreenName(null)
                }
            } catch (ex: Exception) {
                CrashlyticsLogger.logException(ex)
            }
        }

        @JvmStatic
        fun sendScreenViewWithCampaign(screenName: String, campaignData: String) {
            try {
                tracker?.let {
                    it.setScreenName(screenName)
                }
                // Same flow as sendScreenView, except that campaign parameters are parsed from
                // campaignData into the hit.
                tracker?.send(HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(campaignData).build())
                tracker?.let {
                    it.setScreenName(null)
                }
            } catch (ex: Exception) {
                CrashlyticsLogger.logException(ex)
            }
        }
    }
}
