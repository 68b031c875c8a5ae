// Stand-in for the New Relic Android agent (com.newrelic.agent.android), an app-monitoring service
// that does not run here. A trace handed to traced classes; it records nothing.
package com.newrelic.agent.android.tracing;

public class Trace {
}
