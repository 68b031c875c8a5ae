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
        // The job is handled on JumboSync's sync thread.
        return JumboSync.getInstance().getSyncThread().getHandler();
    }

    @Override
    public int getJobResult(JobParameters jobParameters) {
        DebugLogger.info("jumbo_testing", "running jumbo data sync service");
        // The job result follows syncNow: 0 when it succeeds, 1 when it fails.
        if (JumboSync.getInstance().syncNow()) {
            DebugLogger.info("jumbo_testing", "on sync completed in JumboDataSyncService");
            return 0;
        } else {
            DebugLogger.info("jumbo_testing", "on sync failed in JumboDataSyncService");
            return 1;
        }
    }
}
