// Stand-in for React Native (com.facebook.react; Maven Central serves only 0.20.1 and older), a
// JavaScript host that is not rebuilt here: no JavaScript runs, and a React root view stays empty.
package com.facebook.react.views.scroll;

import android.widget.ScrollView;

import com.facebook.react.bridge.ReactContext;

public class ReactScrollView extends ScrollView {
    public ReactScrollView(ReactContext context) {
        super(context);
    }
}
