// Stand-in for Google Play services location (com.google.android.gms.location), which does not run
// here. The fused provider of this stub module: it answers the locations that the run sets on the
// platform LocationManager (on a device, its providers; under Robolectric, what a test or the start
// simulates there), and hands each one to the location requests and geofences registered here.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

final class LocationFeed implements LocationListener {
    interface Sink {
        void onLocation(Location location);
    }

    private static LocationFeed instance;

    private final LocationManager locationManager;
    private final List<Sink> sinks = new ArrayList<>();

    private LocationFeed(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    static synchronized LocationFeed get(Context context) {
        if (instance == null) {
            instance = new LocationFeed(context);
        }
        return instance;
    }

    /** Starts listening with the first sink; throws SecurityException without location permission. */
    synchronized void add(Sink sink) {
        if (sinks.isEmpty()) {
            for (String provider : locationManager.getAllProviders()) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    locationManager.requestLocationUpdates(provider, 0L, 0f, this, Looper.getMainLooper());
                }
            }
        }
        sinks.add(sink);
    }

    synchronized void remove(Sink sink) {
        sinks.remove(sink);
        if (sinks.isEmpty()) {
            locationManager.removeUpdates(this);
        }
    }

    /** The newest location any provider knows, or null. */
    Location lastLocation() {
        Location best = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    @Override
    public void onLocationChanged(Location location) {
        List<Sink> current;
        synchronized (this) {
            current = new ArrayList<>(sinks);
        }
        for (Sink sink : current) {
            sink.onLocation(location);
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
