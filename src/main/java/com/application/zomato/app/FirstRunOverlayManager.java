package com.application.zomato.app;

import android.content.Context;

import com.application.zomato.firstRunOverlay.ShowcaseView;

public class FirstRunOverlayManager {
    private static FirstRunOverlayManager instance;

    private ShowcaseView showcaseView = null;
    private boolean isShowcaseActive = false;
    protected Context context;

    private FirstRunOverlayManager() {
    }

    private FirstRunOverlayManager(Context context) {
        this.context = context;
        onInit();
    }

    /**
     * Every call replaces the shared instance and drops any earlier state.
     */
    public static FirstRunOverlayManager createInstance(Context context) {
        instance = new FirstRunOverlayManager(context);
        return instance;
    }

    /**
     * createInstance() has to be called at least once before this returns a valid instance.
     */
    public static FirstRunOverlayManager getInstance() throws RuntimeException {

        // Throws until createInstance has run at least once.
        if (instance == null) {
            throw new RuntimeException("createInstance() must be called before newInstance()");
        }

        return instance;

    }

    public void onInit() {
    }

    /**
     * Always false, so the showcase is never shown.
     */
    public boolean shouldShowShowcase() {
        return false;
    }


}
