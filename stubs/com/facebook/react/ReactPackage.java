// Stand-in for React Native (com.facebook.react; Maven Central serves only 0.20.1 and older), a
// JavaScript host that is not rebuilt here: no JavaScript runs, and a React root view stays empty.
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public interface ReactPackage {
    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);

    List<ViewManager> createViewManagers(ReactApplicationContext reactContext);
}
