// Stand-in for firebase-jobdispatcher's GooglePlayDriver (not served by Maven Central; Play
// services can't schedule here). Jobs run in this process on the main looper: a job with an
// execution window runs when its window opens, a failed one again after its retry backoff and a
// recurring one again after each run. Network and charging constraints are taken as met.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class GooglePlayDriver implements Driver {
    /** Jobs waiting to run, by tag, shared by every dispatcher as the system scheduler is. */
    private static final Map<String, Runnable> PENDING = new HashMap<>();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GooglePlayDriver(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    @Override
    public int schedule(Job job) {
        synchronized (PENDING) {
            if (PENDING.containsKey(job.getTag()) && !job.shouldReplaceCurrent()) {
                return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
            }
        }
        post(job, job.getTrigger().windowStart);
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }

    @Override
    public int cancelAll() {
        synchronized (PENDING) {
            for (Runnable runnable : PENDING.values()) {
                handler.removeCallbacks(runnable);
            }
            PENDING.clear();
        }
        return FirebaseJobDispatcher.CANCEL_RESULT_SUCCESS;
    }

    private void post(final Job job, int delaySeconds) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                synchronized (PENDING) {
                    if (PENDING.get(job.getTag()) != this) {
                        return;
                    }
                    PENDING.remove(job.getTag());
                }
                start(job);
            }
        };
        synchronized (PENDING) {
            Runnable old = PENDING.put(job.getTag(), run);
            if (old != null) {
                handler.removeCallbacks(old);
            }
        }
        handler.postDelayed(run, delaySeconds * 1000L);
    }

    private void start(Job job) {
        JobService service;
        try {
            service = job.getService().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Can't create " + job.getService(), e);
        }
        service.start(context, this, job);
    }

    /** Called by the service when its job is done; runs the service down and reschedules. */
    void onJobFinished(final JobService service, final Job job, final boolean needsReschedule) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                service.onDestroy();
                if (needsReschedule) {
                    job.retries++;
                    post(job, job.getRetryStrategy().backoff(job.retries));
                } else {
                    job.retries = 0;
                    if (job.isRecurring()) {
                        post(job, Math.max(job.getTrigger().windowStart, 1));
                    }
                }
            }
        });
    }
}
