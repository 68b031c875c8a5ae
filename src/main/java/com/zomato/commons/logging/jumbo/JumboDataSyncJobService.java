/*
 * Uploads every pending queued event batch through BatchUploadTask, one batch after another, and
 * returns RESULT_FAIL_RETRY when anything throws so the dispatcher tries the job again.
 */
package com.zomato.commons.logging.jumbo;

import com.firebase.jobdispatcher.SimpleJobService;
import com.firebase.jobdispatcher.JobParameters;
import com.zomato.commons.logging.CrashlyticsLogger;

import org.json.JSONArray;

/**
 * An {@link SimpleJobService} which syncs the Jumbo data in background
 */
public class JumboDataSyncJobService extends SimpleJobService {
    public static final String JOB_TAG = "JumboDataSyncJobService";

    @Override
    public int onRunJob(final JobParameters job) {
        try {
            // getPendingBatches marks each returned event's id as pending, so a flush running at
            // the same time will not put these events into its own batches.
            for (JSONArray jsonArray : JumboManager.getPendingBatches()) {
                BatchUploadTask.handleResult(BatchUploadTask.upload(jsonArray), jsonArray);
            }
            return RESULT_SUCCESS;
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            CrashlyticsLogger.logCustomEvent("Exception in Syncing Jumbo Node");
            // ask for a retry
            return RESULT_FAIL_RETRY;
        }
    }
}
