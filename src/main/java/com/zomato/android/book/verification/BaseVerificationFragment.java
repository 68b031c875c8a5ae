/*
 * Abstract base for fragments shown in the verification activity's container: the host calls
 * handleBackPress instead of its own back handling, and start and stop are reported to the tracing
 * library's application state monitor.
 */
package com.zomato.android.book.verification;

import android.support.v4.app.Fragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Deprecated
@Instrumented
public abstract class BaseVerificationFragment extends Fragment implements TraceFieldInterface {

    public Trace trace;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this.trace = trace;
        } catch(Exception e) {
        }
    }

    /**
     * Called by the host activity on back press while this fragment fills the container, so the
     * subclass decides whether to navigate or close.
     */
    public abstract void handleBackPress();

    @Override
    public void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
