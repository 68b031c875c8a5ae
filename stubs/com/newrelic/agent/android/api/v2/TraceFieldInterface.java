// Stand-in for the New Relic Android agent (com.newrelic.agent.android), an app-monitoring service
// that does not run here. Implemented by classes the agent traces.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
    void _nr_setTrace(Trace trace);
}
