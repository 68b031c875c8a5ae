// Stand-in for React Native (com.facebook.react; Maven Central serves only 0.20.1 and older), a
// JavaScript host that is not rebuilt here: no JavaScript runs, and a React root view stays empty.
// The manager holds its packages and settings.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final Application application;
    private final List<ReactPackage> packages;
    private final String jsBundleFile;
    private final String jsMainModulePath;
    private final boolean useDeveloperSupport;
    private LifecycleState lifecycleState;

    ReactInstanceManager(Application application, List<ReactPackage> packages, String jsBundleFile,
            String jsMainModulePath, boolean useDeveloperSupport, LifecycleState lifecycleState) {
        this.application = application;
        this.packages = new ArrayList<>(packages);
        this.jsBundleFile = jsBundleFile;
        this.jsMainModulePath = jsMainModulePath;
        this.useDeveloperSupport = useDeveloperSupport;
        this.lifecycleState = lifecycleState;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public List<ReactPackage> getPackages() {
        return packages;
    }

    public String getJSBundleFile() {
        return jsBundleFile;
    }

    public LifecycleState getLifecycleState() {
        return lifecycleState;
    }

    /** Ends the instance: no JavaScript runtime runs here, so its packages are let go. */
    public void destroy() {
        packages.clear();
        lifecycleState = LifecycleState.BEFORE_CREATE;
    }
}
