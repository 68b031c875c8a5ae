package com.application.zomato.location;

import android.location.Location;

/**
 * What the app's device location (ZomatoApp's LocationFetcher) tells the screens and managers
 * registered with it. Each kind of listener takes the calls it needs; the others do nothing.
 */
public interface LocationCallback2 {

    /* The fetch itself (AppLocationManager). */

    /** A fetch was asked for. */
    default void onLocationRequested() {
    }

    /** A fetch is waiting for the device. */
    default void onLocationPending() {
    }

    /** The device gave a location. */
    default void onLocationUpdated(Location location) {
    }

    /** The fetch stopped listening to the device. */
    default void onLocationStopped() {
    }

    /** The fetch is over, with or without a location. */
    default void onFetchFinished() {
    }

    /** The device gave no location in time. */
    default void onLocationUnavailable() {
    }

    /** The location permission is not granted. */
    default void onPermissionDenied() {
    }

    /* The start screen (Splash). */

    /** The location was resolved to a place (or could not be: the listener checks LocationKit). */
    default void onLocationFound() {
    }

    /** No location could be had. */
    default void onLocationFetchFailed() {
    }

    /** Location services are switched off. */
    default void onLocationNotEnabled() {
    }

    default void onLocationProviderError() {
    }

    default void onLocationServiceError() {
    }

    default void onLocationReceived(Location location) {
    }

    /* Screens that follow the device (maps, place search). */

    default void onLocationChanged(Location location) {
    }

    default void onLocationFetched(Location location) {
    }

    default void onLocationRequestStarted() {
    }

    default void onLocationRequestFinished() {
    }

    default void onLocationRequestCancelled() {
    }

    default void onLocationTimedOut() {
    }

    default void onLocationPermissionDenied() {
    }

    default void onLocationPermissionGranted() {
    }
}
