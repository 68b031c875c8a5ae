/*
 * Buffers matching records in a local store and uploads them to the server in batches.
 * requestMatchCall saves each record, and once the unsynced count reaches the configured batch
 * size it starts an upload. The upload runs at once through MatchingCallIntentService if the
 * network is connected, or is otherwise scheduled as a Firebase job. Both services end in
 * MatchCallWorker.runMatchCalls, which posts pending records batch by batch and deletes a batch
 * only after the server reports success. The job dispatcher is built lazily from the context held
 * by TrackingStateListener and then reused.
 */
package com.application.zomato.exact.userLocationTracking.tracking.matching;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.application.zomato.exact.userLocationTracking.TrackingStateListener;
import com.application.zomato.exact.userLocationTracking.LocationUtils;
import com.application.zomato.exact.userLocationTracking.database.LocationDatabase;
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs;
import com.application.zomato.exact.userLocationTracking.errors.LocationException;
import com.application.zomato.exact.userLocationTracking.errors.ResponseChecker;
import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.MatchingEvent;
import com.application.zomato.exact.userLocationTracking.tracking.matching.network.MatchingData;
import com.application.zomato.exact.userLocationTracking.tracking.matching.network.MatchingNetworkInterface;
import com.application.zomato.exact.userLocationTracking.tracking.matching.network.MatchingResponse;
import com.application.zomato.exact.userLocationTracking.tracking.matching.services.MatchingCallIntentService;
import com.application.zomato.exact.userLocationTracking.tracking.matching.services.MatchingCallJobService;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.StringUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;

public class MatchingManager {
    private static MatchingManager instance = new MatchingManager();
    /**
     * Stays null until getJobDispatcher first needs it.
     */
    private FirebaseJobDispatcher jobDispatcher;

    public static MatchingManager getInstance() {
        return instance;
    }

    private MatchingManager() {

    }

    /**
     * The record is always saved before the check, so records below the threshold stay stored
     * until a later call crosses it. Example: with a batch size of 5, the first four calls only
     * persist, and the fifth triggers startMatchCall.
     */
    public void requestMatchCall(MatchingData matchingData) {
        LocationDatabase.UnsyncedMatchingStore.save(matchingData);
        // Because the test is >=, every call made while the count sits at or above the threshold
        // triggers another upload attempt.
        if (LocationDatabase.UnsyncedMatchingStore.count() >= TrackingPrefs.BatchPrefs.getMatchingBatchSize()) {
            ExactEventLogger.logEvent(new MatchingEvent("Match call requested", " for TID = " + matchingData.getTransactionId()));
            startMatchCall();
        }
    }


    /**
     * Connectivity is checked only here. If it drops afterwards, runMatchCalls returns
     * FAILED_RETRY and the intent service falls back to scheduleMatchJob.
     */
    public void startMatchCall() {
        if (NetworkUtils.isNetworkConnected(TrackingStateListener.getInstance().getContext())) {
            Intent intent = new Intent(TrackingStateListener.getInstance().getContext(), MatchingCallIntentService.class);
            TrackingStateListener.getInstance().getContext().startService(intent);
        } else {
            scheduleMatchJob();
        }
    }

    /**
     * mustSchedule throws when scheduling fails, so the job is tried twice. A second failure is
     * only logged, and the records remain in the store for a later trigger.
     */
    public void scheduleMatchJob() {
        try {
            getJobDispatcher().mustSchedule(buildMatchJob());
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            try {
                getJobDispatcher().mustSchedule(buildMatchJob());
            } catch (Exception ex) {
                CrashlyticsLogger.logException(ex);
            }
        }
    }

    /**
     * The dispatcher is created on first use and reused afterwards. This method is not
     * synchronized.
     */
    private FirebaseJobDispatcher getJobDispatcher() {
        if (jobDispatcher == null) {
            jobDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(TrackingStateListener.getInstance().getContext()));
        }
        return jobDispatcher;
    }

    /**
     * The tag and setReplaceCurrent(true) make a new schedule replace a pending job with the same
     * tag rather than queue a duplicate. Failed runs are retried with the linear strategy.
     */
    private Job buildMatchJob() {
        return getJobDispatcher().newJobBuilder()
                .setService(MatchingCallJobService.class)
                .setTag(MatchingCallJobService.JOB_SERVICE_NAME)
                .setLifetime(2)
                .setReplaceCurrent(true)
                .setRetryStrategy(RetryStrategy.DEFAULT_LINEAR)
                .setConstraints(new int[]{2})
                .setTrigger(Trigger.NOW)
                .build();
    }

    /**
     * Holds the upload loop shared by the intent service and the job service.
     */
    public static class MatchCallWorker {
        @NonNull
        public static synchronized MatchResult runMatchCalls() {
            if (!NetworkUtils.isNetworkConnected(TrackingStateListener.getInstance().getContext())) {
                ExactEventLogger.logEvent(new MatchingEvent("Network unavailable for match call "));
                return MatchResult.FAILED_RETRY;
            }
            // The size of each upload comes from the sync batch size, which is separate from the
            // matching batch size that triggers an upload.
            int syncBatchSize = TrackingPrefs.BatchPrefs.getSyncBatchSize();
            ArrayList<MatchingData> stored = LocationDatabase.UnsyncedMatchingStore.loadPending(syncBatchSize);

            // The loop drains the store. If nothing is pending at the start, it returns SUCCESS
            // without any network call. A new batch is loaded only after the previous one
            // succeeds.
            while (!ListUtils.isNullOrEmpty(stored)) {
                FormBody.Builder builder = new FormBody.Builder();
                // The whole batch is sent as a single JSON string in one form field.
                builder.add("matching_data", LocationUtils.toJson(stored));

                // The anonymous subclass flags this log event as a priority event.
                ExactEventLogger.logEvent(new MatchingEvent("Match call made", "num of match data = " + stored.size()) {

                    @Override
                    public boolean isPriorityEvent() {
                        return true;
                    }
                });
                retrofit2.Call<MatchingResponse> netCall = RetrofitProvider
                        .createService(MatchingNetworkInterface.class)
                        .match(builder.build());

                try {
                    retrofit2.Response response = netCall.execute();
                    ResponseChecker.checkResponse(response);

                    if (response.isSuccessful()) {
                        // A missing body or response object is treated as a failure, which leads
                        // to a retry.
                        if (response.body() == null || ((MatchingResponse) response.body()).getResponse() == null) {
                            throw new RuntimeException("Response is null");
                        }
                        if (((MatchingResponse) response.body()).getResponse().getStatus()) {
                            ExactEventLogger.logEvent(new MatchingEvent("Match call successful"));
                            // The sent rows are deleted before the next load, so the same rows are
                            // not uploaded again.
                            LocationDatabase.UnsyncedMatchingStore.deleteByList(stored);
                            stored = LocationDatabase.UnsyncedMatchingStore.loadPending(syncBatchSize);
                        } else {
                            // If the server reports failure, its message becomes the exception
                            // text, with a fixed text used when the message is blank.
                            String message = ((MatchingResponse) response.body()).getResponse().getMessage();
                            throw new RuntimeException(StringUtils.isBlank(message) ? "Request failed, empty message" : message);
                        }
                    } else {
                        throw new RuntimeException("Response code = " + response.code());
                    }
                } catch (RuntimeException | IOException | LocationException e) {
                    CrashlyticsLogger.logException(e);
                    ExactEventLogger.logEvent(new MatchingEvent("Match call failed", e.getMessage()));

                    //defaults to retry matching calls
                    if (e instanceof LocationException) {
                        return MatchResult.FAILED_DONT_RETRY;
                    }
                    return MatchResult.FAILED_RETRY;
                }
            }

            // This is reached only once a reload after a success finds nothing pending.
            return MatchResult.SUCCESS;
        }

        public enum MatchResult {
            SUCCESS,
            FAILED_RETRY,
            FAILED_DONT_RETRY
        }
    }
}
