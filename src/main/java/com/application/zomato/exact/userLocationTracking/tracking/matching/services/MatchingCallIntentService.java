/*
 * Runs a match upload on the IntentService's worker thread when MatchingManager starts it with the
 * network connected. Only a FAILED_RETRY result leads to more work, by scheduling the Firebase
 * job. SUCCESS and FAILED_DONT_RETRY simply end the request.
 */
package com.application.zomato.exact.userLocationTracking.tracking.matching.services;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.application.zomato.exact.userLocationTracking.tracking.matching.MatchingManager;

public class MatchingCallIntentService extends IntentService {
    private static final String INTENT_SERVICE_NAME = "MatchingCallIntentService";

    public MatchingCallIntentService(String name) {
        super(name);
    }

    /**
     * The system creates services through a public constructor with no arguments.
     */
    public MatchingCallIntentService() {
        super(INTENT_SERVICE_NAME);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        switch (MatchingManager.MatchCallWorker.runMatchCalls()) {
            case SUCCESS:
                break;
            case FAILED_DONT_RETRY:
                break;
            case FAILED_RETRY:
                MatchingManager.getInstance().scheduleMatchJob();
        }
    }
}
