// Stand-in for the New Relic Android agent (com.newrelic.agent.android), an app-monitoring service
// that does not run here. Implemented by classes the agent traces; its build step adds the method
// where a class lacks it, hence the default.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
    default void _nr_setTrace(Trace trace) {
    }
}
