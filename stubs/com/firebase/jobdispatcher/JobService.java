// Stand-in for firebase-jobdispatcher (not served by Maven Central): the service a job runs in.
// GooglePlayDriver creates it in this process, starts the job and is told when it finishes.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL_RETRY = 1;
    public static final int RESULT_FAIL_NORETRY = 2;

    private GooglePlayDriver driver;

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        GooglePlayDriver owner = driver;
        if (owner != null) {
            owner.onJobFinished(this, (Job) job, needsReschedule);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Attaches the service to the app, creates it and starts the job. */
    final void start(Context base, GooglePlayDriver driver, Job job) {
        this.driver = driver;
        attachBaseContext(base);
        onCreate();
        if (!onStartJob(job)) {
            jobFinished(job, false);
        }
    }
}
