/*
 * Interface for a callback that receives the spotlight banner of an ad once it has loaded.
 */
package com.application.zomato.search2;

import com.application.zomato.spotlightads.SpotlightBanner;

public interface AdRevealListener {
    void onAdLoaded(SpotlightBanner banner);
}
