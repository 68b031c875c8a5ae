// Stand-in for firebase-jobdispatcher (not served by Maven Central): the scheduling back end that
// FirebaseJobDispatcher hands its jobs to.
package com.firebase.jobdispatcher;

public interface Driver {
    int schedule(Job job);

    int cancelAll();
}
