// Stand-in for Crashlytics/Fabric (com.crashlytics.sdk.android, not on Maven Central), a crash and
// event reporting service that does not run here. A kit that Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
