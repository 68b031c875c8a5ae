// Stand-in for Google Play services location (com.google.android.gms.location), which does not run
// here. The locations that a request delivers in its intent.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps an unmodifiable copy of the given list and travels in an intent under
 * EXTRA_LOCATION_RESULT; getLastLocation gives its final element, and both it and extractResult
 * give null when there is nothing.
 */
public final class LocationResult implements Parcelable {
    static final String EXTRA_LOCATION_RESULT = "com.google.android.gms.location.EXTRA_LOCATION_RESULT";

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(new ArrayList<>(locations));
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_LOCATION_RESULT);
    }

    public static LocationResult extractResult(Intent intent) {
        return hasResult(intent) ? (LocationResult) intent.getParcelableExtra(EXTRA_LOCATION_RESULT) : null;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    public List<Location> getLocations() {
        return locations;
    }

    @Override
    public String toString() {
        return "LocationResult[locations: " + locations + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(locations);
    }

    public static final Creator<LocationResult> CREATOR = new Creator<LocationResult>() {
        @Override
        public LocationResult createFromParcel(Parcel in) {
            return new LocationResult(in.createTypedArrayList(Location.CREATOR));
        }

        @Override
        public LocationResult[] newArray(int size) {
            return new LocationResult[size];
        }
    };
}
