/*
 * Callback for each outcome of a location lookup: raw coordinates, a resolved ZGeo or bare
 * success, a different city, and failures such as timeout, not found, disabled location, or
 * network error.
 */
package com.library.zomato.ordering.listeners;

import android.location.Location;

import com.library.zomato.ordering.data.ZGeo;

public interface ZomatoLocationCallback {

    void onCoordinatesIdentified(Location location);

    void onLocationIdentified(ZGeo gLocation);

    void onLocationIdentified();

    void onDifferentCityIdentified();

    void onLocationTimedOut();

    void onLocationNotIdentified();

    void locationNotEnabled();

    void onNetworkError();
}
