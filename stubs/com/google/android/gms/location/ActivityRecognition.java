// Stand-in for Google Play services location (com.google.android.gms.location), which does not run
// here. There are no motion sensors here: activity updates are accepted, and none is ever detected.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class ActivityRecognition {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("ActivityRecognition.API");
    public static final ActivityRecognitionApi ActivityRecognitionApi = new ActivityRecognitionApi() {
        @Override
        public PendingResult<Status> requestActivityUpdates(GoogleApiClient client, long detectionIntervalMillis,
                PendingIntent callbackIntent) {
            return new PendingResult<>(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeActivityUpdates(GoogleApiClient client, PendingIntent callbackIntent) {
            return new PendingResult<>(Status.RESULT_SUCCESS);
        }
    };

    private ActivityRecognition() {
    }
}
