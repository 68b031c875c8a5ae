/*
 * Reads the advertising ID on a background thread. If limit-ad-tracking is on, it reports a blank
 * ID; otherwise it reports the ID only when it differs from the one stored. Any changed ID is
 * saved to preferences.
 */
package com.application.zomato.tabbed.home

import android.content.Context
import android.text.TextUtils
import com.application.zomato.app.AppUtils
import com.application.zomato.settings2.AppPreferences
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboManager

/**
 * Fetches AdId
 *
 * @param context used to fetch AdId
 */
fun trackAdId(context: Context) {
    val thread = Thread {
        try {
            val storedAdId = AppPreferences.getString("ad_id", "")
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val adId = adInfo.id
            if (adInfo.isLimitAdTrackingEnabled) {
                JumboManager.trackEvent(JumboEvent.create("adid", ""), "", "")
            } else if (adId != storedAdId) {
                JumboManager.trackEvent(JumboEvent.create("adid", adId), "", "")
            }
            // The save runs even when limit-ad-tracking is on, so the next run compares against
            // the ID just fetched.
            if (adId != storedAdId) {
                AppPreferences.putString("ad_id", adId)
            }
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }
    }
    thread.start()
    if (AppUtils.isLoggedIn()) {
        // The worker thread may still be running here, so a logged-in user can be reported with
        // the ID saved by an earlier run.
        val loginAdId = AppPreferences.getString("ad_id", "")
        if (!TextUtils.isEmpty(loginAdId)) {
            JumboManager.trackEvent(JumboEvent.create("loginAdid", loginAdId), "", "")
        }
    }
}
