// Stand-in for firebase-jobdispatcher (not served by Maven Central): hands jobs to its Driver.
package com.firebase.jobdispatcher;

/**
 * Hands each schedule and cancel straight to its Driver; unlike the library, schedule does not
 * first ask whether the driver is available.
 */
public final class FirebaseJobDispatcher {
    public static final int SCHEDULE_RESULT_SUCCESS = 0;
    public static final int CANCEL_RESULT_SUCCESS = 0;

    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public int schedule(Job job) {
        return driver.schedule(job);
    }

    public void mustSchedule(Job job) {
        int result = schedule(job);
        if (result != SCHEDULE_RESULT_SUCCESS) {
            throw new ScheduleFailedException("Schedule failed: " + result);
        }
    }

    public int cancelAll() {
        return driver.cancelAll();
    }

    public static final class ScheduleFailedException extends RuntimeException {
        public ScheduleFailedException(String message) {
            super(message);
        }
    }
}
