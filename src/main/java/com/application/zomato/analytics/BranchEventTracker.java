/*
 * Logs a Branch standard event tagged with a custom event name and the current user id, using the
 * application instance as context.
 */
package com.application.zomato.analytics;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.settings2.AppPreferences;

public class BranchEventTracker {
    public static void sendEvent(io.branch.referral.util.BRANCH_STANDARD_EVENT event, String eventName) {
        // Custom data properties take strings, so the numeric uid is converted with
        // String.valueOf.
        new io.branch.referral.util.BranchEvent(event).addCustomDataProperty("eventName", eventName)
                .addCustomDataProperty("userId", String.valueOf(AppPreferences.getUid()))
                .logEvent(ZomatoApp.getInstance());
    }
}
