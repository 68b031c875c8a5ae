package com.application.zomato.analytics;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.settings2.AppPreferences;

public class BranchEventTracker {
    public static void sendEvent(io.branch.referral.b.a_2 event, String eventName) {
        // The stored user id is added as a string alongside the given event name.
        new io.branch.referral.b.c_2(event).a("eventName", eventName)
                .a("userId", String.valueOf(AppPreferences.getUid()))
                .a(ZomatoApp.getInstance());
    }
}
