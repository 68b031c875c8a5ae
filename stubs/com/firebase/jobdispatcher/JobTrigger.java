// Stand-in for firebase-jobdispatcher (not served by Maven Central): when a job may run.
package com.firebase.jobdispatcher;

public class JobTrigger {
    /** Seconds from scheduling until the job runs; an immediate trigger has 0. */
    final int windowStart;
    final int windowEnd;

    JobTrigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }
}
