// Stand-in for React Native (com.facebook.react; Maven Central serves only 0.20.1 and older), a
// JavaScript host that is not rebuilt here: no JavaScript runs, and a React root view stays empty.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    public ReactContext(Context base) {
        super(base);
    }
}
