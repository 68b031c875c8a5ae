package com.application.zomato.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.application.zomato.app.ZomatoApp;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's device location: asks the platform's location providers for one fix and tells every
 * registered {@link LocationCallback2} how the fetch went. ZomatoApp holds the one instance
 * (locationFetcher, also reached as locationHelper). AppLocationManager turns a fix into the
 * app's place; {@link #notifyListeners()} then tells the screens that wait for it.
 */
public class LocationFetcher implements LocationListener {

    /** ZomatoApp.locationStatus while a fetch waits for the device. */
    public static final int STATUS_FETCHING = 6;
    /** ZomatoApp.locationStatus after the place of a fix could not be had (AppLocationManager). */
    public static final int STATUS_PLACE_FAILED = 5;

    static final long TIMEOUT_MS = 15000;

    /** Set by the start screen while it waits for a location. */
    public boolean isLocationRequested;
    /** Set when the user asked for the current location. */
    public boolean requestedByUser;
    /** Whether a screen may send the user to the location settings. */
    public boolean promptForSettings = true;
    /** True once the current fetch had a fix, whose place is then fetched. */
    public boolean zomatoFetched;
    /** The entity (place) of the last resolved location. */
    public int entityId;

    private boolean entityNameLoaded;
    private boolean fetching;
    private boolean retriedAfterFailure;

    private final ZomatoApp app;
    private final CopyOnWriteArrayList<LocationCallback2> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            onTimeout();
        }
    };

    public LocationFetcher(ZomatoApp app) {
        this.app = app;
    }

    /** Whether a network or GPS provider is switched on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void addCallback(LocationCallback2 callback) {
        addListener(callback);
    }

    public void addLocationCallback(LocationCallback2 callback) {
        addListener(callback);
    }

    public void addListener(LocationCallback2 listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(LocationCallback2 listener) {
        listeners.remove(listener);
    }

    public boolean isEntityNameLoaded() {
        return entityNameLoaded;
    }

    public void setEntityNameLoaded() {
        entityNameLoaded = true;
    }

    /** The last fix had no named place; the waiting screens are told, and check the place. */
    public void clearEntityName() {
        entityNameLoaded = false;
        notifyListeners();
    }

    /** Tells the waiting screens that the location was resolved. */
    public void notifyListeners() {
        retriedAfterFailure = false;
        for (LocationCallback2 listener : listeners) {
            listener.onLocationFound();
        }
    }

    /**
     * Starts a fetch unless one is running. After a failed place lookup (status 5) it tries once
     * more, then reports the failure.
     */
    @SuppressLint("MissingPermission")
    public void fetch() {
        if (fetching) {
            return;
        }
        if (app.locationStatus == STATUS_PLACE_FAILED) {
            if (retriedAfterFailure) {
                retriedAfterFailure = false;
                for (LocationCallback2 listener : listeners) {
                    listener.onLocationFetchFailed();
                }
                return;
            }
            retriedAfterFailure = true;
        }
        if (!hasPermission(app)) {
            for (LocationCallback2 listener : listeners) {
                listener.onPermissionDenied();
                listener.onLocationPermissionDenied();
                listener.onFetchFinished();
            }
            return;
        }
        if (!isLocationEnabled(app)) {
            for (LocationCallback2 listener : listeners) {
                listener.onLocationNotEnabled();
                listener.onFetchFinished();
            }
            return;
        }
        fetching = true;
        zomatoFetched = false;
        app.locationStatus = STATUS_FETCHING;
        for (LocationCallback2 listener : listeners) {
            listener.onLocationRequested();
            listener.onLocationRequestStarted();
        }
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            manager.requestLocationUpdates(provider, 0L, 0f, this, Looper.getMainLooper());
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
        }
        if (last != null) {
            onLocationChanged(last);
        } else {
            for (LocationCallback2 listener : listeners) {
                listener.onLocationPending();
            }
            handler.postDelayed(timeout, TIMEOUT_MS);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (!fetching) {
            return;
        }
        stop();
        zomatoFetched = true;
        for (LocationCallback2 listener : listeners) {
            listener.onLocationUpdated(location);
            listener.onLocationReceived(location);
            listener.onLocationChanged(location);
            listener.onLocationFetched(location);
        }
        finish();
    }

    private void onTimeout() {
        if (!fetching) {
            return;
        }
        stop();
        for (LocationCallback2 listener : listeners) {
            listener.onLocationUnavailable();
            listener.onLocationTimedOut();
            listener.onLocationFetchFailed();
        }
        finish();
    }

    private void stop() {
        fetching = false;
        handler.removeCallbacks(timeout);
        ((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        if (app.locationStatus == STATUS_FETCHING) {
            app.locationStatus = 0;
        }
        for (LocationCallback2 listener : listeners) {
            listener.onLocationStopped();
        }
    }

    private void finish() {
        for (LocationCallback2 listener : listeners) {
            listener.onLocationRequestFinished();
            listener.onFetchFinished();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
