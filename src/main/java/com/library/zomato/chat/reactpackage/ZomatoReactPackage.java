/*
 * Supplies React Native's standard view managers, with the stock scroll view manager replaced by
 * one that builds ZomatoReactScrollView instances.
 */
package com.library.zomato.chat.reactpackage;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.scroll.ReactScrollViewManager;

import java.util.List;

public class ZomatoReactPackage extends MainReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext catalystApplicationContext) {
        List<ViewManager> viewManagerList = super.createViewManagers(catalystApplicationContext);

        if (viewManagerList != null) {
            // Only the first matching manager is removed. Breaking right after the remove keeps
            // the for-each iterator from throwing ConcurrentModificationException. The replacement
            // is added even if no match was found.
            for (ViewManager viewManager : viewManagerList) {
                if (viewManager instanceof ReactScrollViewManager) {
                    viewManagerList.remove(viewManager);
                    break;
                }
            }
            viewManagerList.add(new ZomatoReactScollViewManager());
        }

        return viewManagerList;
    }
}
