/*
 * Runs the match upload when the scheduled Firebase job fires. It maps the worker's result onto
 * the integer codes that SimpleJobService returns to the dispatcher.
 */
package com.application.zomato.exact.userLocationTracking.tracking.matching.services;

import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.MatchingEvent;
import com.application.zomato.exact.userLocationTracking.tracking.matching.MatchingManager;
import com.firebase.jobdispatcher.SimpleJobService;
import com.firebase.jobdispatcher.JobParameters;

public class MatchingCallJobService extends SimpleJobService {

    public static final String JOB_SERVICE_NAME = "MatchingCallJobService";
    private static final String LOG_TAG = "MatchingCallJobService";

    // 0 = success, 1 = retry, 2 = don't retry
    @Override
    public int onRunJob(JobParameters job) {

        // Logs each job start, so job runs can be told apart from runs of the intent service.
        ExactEventLogger.logEvent(new MatchingEvent("MatchCallJobInit"));
        MatchingManager.MatchCallWorker.MatchResult result = MatchingManager.MatchCallWorker.runMatchCalls();

        // runMatchCalls is annotated NonNull. This branch still maps a null result to retry rather
        // than dropping the job.
        if (result == null) {
            return 1;
        }

        switch (result) {
            case SUCCESS:
                return 0;
            case FAILED_DONT_RETRY:
                return 2;
            case FAILED_RETRY:
                return 1;
        }

        // This is reached only if MatchResult gains a value with no case above. Such a result is
        // treated as do not retry.
        return 2;
    }

}
