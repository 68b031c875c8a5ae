// Stand-in for Google Play services location (com.google.android.gms.location), which does not run
// here. The geofence that Geofence.Builder builds.
package com.google.android.gms.location;

import android.location.Location;

final class CircularGeofence implements Geofence {
    final String requestId;
    final double latitude;
    final double longitude;
    final float radius;
    final int loiteringDelay;
    final long expirationDuration;
    final int transitionTypes;

    CircularGeofence(String requestId, double latitude, double longitude, float radius, int loiteringDelay,
            long expirationDuration, int transitionTypes) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.loiteringDelay = loiteringDelay;
        this.expirationDuration = expirationDuration;
        this.transitionTypes = transitionTypes;
    }

    /** A geofence known by its id only, as a transition event carries it. */
    CircularGeofence(String requestId) {
        this(requestId, 0, 0, 0, 0, NEVER_EXPIRE, 0);
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    boolean contains(Location location) {
        float[] distance = new float[1];
        Location.distanceBetween(latitude, longitude, location.getLatitude(), location.getLongitude(), distance);
        return distance[0] <= radius;
    }
}
