package com.zomato.library.payments.common;

import android.app.Fragment;
import android.os.Bundle;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

/**
 * An abstract fragment which extends android.app.Fragment.
 */

@Instrumented
public abstract class ZomatoFragment extends Fragment implements TraceFieldInterface {

    @Override
    public void _nr_setTrace(Trace trace) {
    }

    /**
     * Called by the hosting activity on back press; returns true when the fragment consumed it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Hands a result from a later fragment back to this one; returns true when it was handled.
     */
    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start and stop of the fragment is reported to ApplicationStateMonitor as an
        // activity start or stop.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

}
