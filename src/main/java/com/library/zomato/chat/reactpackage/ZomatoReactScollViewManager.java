/*
 * Scroll view manager that only changes which view it creates, so its views get the flipped-fling
 * handling.
 */
package com.library.zomato.chat.reactpackage;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.scroll.ReactScrollView;
import com.facebook.react.views.scroll.ReactScrollViewManager;

class ZomatoReactScollViewManager extends ReactScrollViewManager {

    @Override
    public ReactScrollView createViewInstance(ThemedReactContext context) {
        return new ZomatoReactScrollView(context);
    }
}
