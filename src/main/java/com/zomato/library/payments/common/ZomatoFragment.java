package com.zomato.library.payments.common;

import android.app.Fragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * An abstract fragment which extends android.app.Fragment.
 */

@Instrumented
public abstract class ZomatoFragment extends Fragment implements TraceFieldInterface {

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
