// Stand-in for firebase-jobdispatcher (not served by Maven Central): what a JobService is handed.
package com.firebase.jobdispatcher;

public interface JobParameters {
    String getTag();
}
