// Stand-in for Google Play services (com.google.android.gms), which does not run here; the stub
// module answers its APIs in this process.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SUCCESS = 0;
    public static final int INTERNAL_ERROR = 8;
    public static final int TIMEOUT = 15;

    protected CommonStatusCodes() {
    }
}
