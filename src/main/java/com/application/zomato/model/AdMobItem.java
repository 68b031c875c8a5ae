/*
 * Pairs a native express ad view with a loaded flag. There are no setters here, so loaded is false
 * and adView is null until something writes the fields directly.
 */
package com.application.zomato.model;

import com.google.android.gms.ads.NativeExpressAdView;

import java.io.Serializable;

public class AdMobItem implements Serializable {

    private NativeExpressAdView adView;
    private boolean loaded = false;

    public boolean isLoaded() {
        return loaded;
    }

    public NativeExpressAdView getAdView() {
        return adView;
    }
}
