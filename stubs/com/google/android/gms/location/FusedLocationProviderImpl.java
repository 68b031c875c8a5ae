// Stand-in for Google Play services location (com.google.android.gms.location), which does not run
// here. Each request sends its PendingIntent the last known location at once (with the
// availability), then every new location, at most once per interval.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class FusedLocationProviderImpl implements FusedLocationProviderApi {
    private final Map<PendingIntent, LocationFeed.Sink> requests = new HashMap<>();

    @Override
    public synchronized PendingResult<Status> requestLocationUpdates(GoogleApiClient client,
            final LocationRequest request, final PendingIntent callbackIntent) {
        final Context context = client.getContext();
        LocationFeed feed = LocationFeed.get(context);
        removeLocationUpdates(client, callbackIntent);
        LocationFeed.Sink sink = new LocationFeed.Sink() {
            private long lastSent = Long.MIN_VALUE;

            @Override
            public void onLocation(Location location) {
                long now = android.os.SystemClock.elapsedRealtime();
                // Only the interval throttles deliveries in this stub, and priority and max wait
                // time are ignored, whereas Play services uses them to choose location sources and
                // to batch results.
                if (lastSent != Long.MIN_VALUE && now - lastSent < request.getInterval()) {
                    return;
                }
                lastSent = now;
                send(context, callbackIntent, new Intent().putExtra(LocationResult.EXTRA_LOCATION_RESULT,
                        LocationResult.create(Collections.singletonList(location))));
            }
        };
        feed.add(sink);
        requests.put(callbackIntent, sink);
        Location last = feed.lastLocation();
        Intent first = new Intent().putExtra(LocationAvailability.EXTRA_LOCATION_AVAILABILITY,
                new LocationAvailability(last != null));
        send(context, callbackIntent, first);
        if (last != null) {
            sink.onLocation(last);
        }
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    @Override
    public synchronized PendingResult<Status> removeLocationUpdates(GoogleApiClient client, PendingIntent callbackIntent) {
        LocationFeed.Sink sink = requests.remove(callbackIntent);
        if (sink != null) {
            LocationFeed.get(client.getContext()).remove(sink);
        }
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    static void send(Context context, PendingIntent pendingIntent, Intent fillIn) {
        try {
            pendingIntent.send(context, 0, fillIn);
        } catch (PendingIntent.CanceledException ignored) {
            // The receiver is gone; nothing is delivered, as on a device.
        }
    }
}
