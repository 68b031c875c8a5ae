package com.application.zomato.red

import android.webkit.JavascriptInterface
import com.application.zomato.analytics.JumboEventTracker

/**
 * Lets a Gold web page (as "Android") log a marketing event of the app by its name.
 */
class TrackMarketingInterface {

    @JavascriptInterface
    fun trackEvent(eventName: String) {
        JumboEventTracker.logAppEventSimple(eventName)
    }
}
