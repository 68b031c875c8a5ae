// Stand-in for firebase-jobdispatcher (not served by Maven Central): the triggers the code uses.
package com.firebase.jobdispatcher;

public final class Trigger {
    public static final JobTrigger NOW = new JobTrigger(0, 0);

    private Trigger() {
    }

    public static JobTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("Window start can't be negative or after the end");
        }
        return new JobTrigger(windowStart, windowEnd);
    }
}
