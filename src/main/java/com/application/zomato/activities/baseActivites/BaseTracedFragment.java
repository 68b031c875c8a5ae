/*
 * Base fragment for the New Relic Android agent. It keeps the trace the agent hands over and tells
 * the agent's ApplicationStateMonitor when the fragment starts and stops, so those calls follow
 * the fragment's own lifecycle.
 */
package com.application.zomato.activities.baseActivites;

import android.support.v4.app.Fragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public abstract class BaseTracedFragment extends Fragment implements TraceFieldInterface {

    /**
     * Set only through _nr_setTrace; public so instrumented code can reach it.
     */
    public Trace trace;

    @Override
    public void onResume() { super.onResume(); }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this.trace = trace;
        } catch (Exception e) {
        }
    }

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
