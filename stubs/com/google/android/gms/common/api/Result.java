// Stand-in for Google Play services (com.google.android.gms), which does not run here; the stub
// module answers its APIs in this process.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
