/*
 * Job service for Jumbo data sync. It gives its base job service the handler of the JumboSync sync
 * thread, and getJobResult calls JumboSync.syncNow once per job.
 */
package com.zomato.commons.logging.jumbo2.services;

import android.os.Handler;

import com.firebase.jobdispatcher.JobParameters;
import com.zomato.commons.common.HandlerJobService;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.logging.jumbo2.JumboSync;

public class JumboDataSyncService extends HandlerJobService {
    public static final String TAG = "JumboDataSyncService";

    @Override
    public Handler getHandler() {
        // Comes from the JumboSync singleton, so this service and JumboSync use the same sync
        // thread rather than a thread of their own.
        return JumboSync.getInstance().getSyncThread().getHandler();
    }

    @Override
    public int getJobResult(JobParameters jobParameters) {
        DebugLogger.info("jumbo_testing", "running jumbo data sync service");
        // The job result follows syncNow: RESULT_SUCCESS when it succeeds, RESULT_FAIL_RETRY when it
        // fails.
        if (JumboSync.getInstance().syncNow()) {
            DebugLogger.info("jumbo_testing", "on sync completed in JumboDataSyncService");
            return RESULT_SUCCESS;
        } else {
            DebugLogger.info("jumbo_testing", "on sync failed in JumboDataSyncService");
            return RESULT_FAIL_RETRY;
        }
    }
}
