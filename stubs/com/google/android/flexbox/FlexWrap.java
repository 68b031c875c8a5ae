// Stand-in for flexbox-layout (com.google.android:flexbox; only the androidx release is served):
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
