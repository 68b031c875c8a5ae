package com.application.zomato.utils;

import android.location.Location;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.location.LocationCallback2;
import com.zomato.commons.logging.DebugLogger;

/**
 * A debug session (chat debug mode): while the app is in the foreground, every device fix is
 * logged.
 */
public class LocationSession implements LocationCallback2 {

    private ZomatoApp app;

    public void start(ZomatoApp app) {
        this.app = app;
        app.locationFetcher.addListener(this);
    }

    public void stop() {
        if (app != null) {
            app.locationFetcher.removeListener(this);
            app = null;
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        DebugLogger.info("LocationSession", location.getLatitude() + "," + location.getLongitude()
                + " (" + location.getProvider() + ", " + location.getAccuracy() + " m)");
    }
}
