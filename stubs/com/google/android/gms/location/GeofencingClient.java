// Stand-in for Google Play services location (com.google.android.gms.location), which does not run
// here. Registered geofences are watched against the locations of LocationFeed: entering or leaving
// a fence, or staying in it for its loitering delay, sends the PendingIntent a transition
// (GeofencingEvent). Fences expire after their duration.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GeofencingClient {
    /** The fences of every client, by the PendingIntent they report to, as the system holds them. */
    private static final Map<PendingIntent, Watch> WATCHES = new HashMap<>();

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * This stub puts no cap on active fences, whereas Play services fails with
     * GEOFENCE_TOO_MANY_GEOFENCES beyond 100 geofences per app.
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        synchronized (WATCHES) {
            Watch watch = WATCHES.get(pendingIntent);
            if (watch == null) {
                watch = new Watch(context, pendingIntent);
                LocationFeed.get(context).add(watch);
                WATCHES.put(pendingIntent, watch);
            }
            watch.add(request);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        synchronized (WATCHES) {
            Watch watch = WATCHES.remove(pendingIntent);
            if (watch != null) {
                watch.stop();
                LocationFeed.get(context).remove(watch);
            }
        }
        return Tasks.forResult(null);
    }

    private static final class Fence {
        final CircularGeofence geofence;
        final long expiresAt;
        Boolean inside;
        Runnable dwell;

        Fence(CircularGeofence geofence) {
            this.geofence = geofence;
            this.expiresAt = geofence.expirationDuration < 0 ? Long.MAX_VALUE
                    : SystemClock.elapsedRealtime() + geofence.expirationDuration;
        }
    }

    private static final class Watch implements LocationFeed.Sink {
        private final Context context;
        private final PendingIntent pendingIntent;
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Map<String, Fence> fences = new HashMap<>();

        Watch(Context context, PendingIntent pendingIntent) {
            this.context = context;
            this.pendingIntent = pendingIntent;
        }

        void add(GeofencingRequest request) {
            Location last = LocationFeed.get(context).lastLocation();
            for (Geofence geofence : request.getGeofences()) {
                Fence fence = new Fence((CircularGeofence) geofence);
                Fence old = fences.put(geofence.getRequestId(), fence);
                if (old != null && old.dwell != null) {
                    main.removeCallbacks(old.dwell);
                }
                if (last != null) {
                    boolean inside = fence.geofence.contains(last);
                    fence.inside = inside;
                    int trigger = request.getInitialTrigger();
                    if (inside && (trigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                        report(fence, Geofence.GEOFENCE_TRANSITION_ENTER, last);
                    }
                    if (inside && (trigger & GeofencingRequest.INITIAL_TRIGGER_DWELL) != 0) {
                        startDwell(fence, last);
                    }
                    if (!inside && (trigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0) {
                        report(fence, Geofence.GEOFENCE_TRANSITION_EXIT, last);
                    }
                }
            }
        }

        void stop() {
            for (Fence fence : fences.values()) {
                if (fence.dwell != null) {
                    main.removeCallbacks(fence.dwell);
                }
            }
            fences.clear();
        }

        @Override
        public void onLocation(Location location) {
            long now = SystemClock.elapsedRealtime();
            for (Iterator<Fence> it = fences.values().iterator(); it.hasNext(); ) {
                Fence fence = it.next();
                if (now >= fence.expiresAt) {
                    if (fence.dwell != null) {
                        main.removeCallbacks(fence.dwell);
                    }
                    it.remove();
                    continue;
                }
                // Each incoming location is tested against every fence at once here, whereas Play
                // services may report transitions minutes after they happen.
                boolean inside = fence.geofence.contains(location);
                if (fence.inside != null && fence.inside == inside) {
                    continue;
                }
                fence.inside = inside;
                if (inside) {
                    report(fence, Geofence.GEOFENCE_TRANSITION_ENTER, location);
                    startDwell(fence, location);
                } else {
                    if (fence.dwell != null) {
                        main.removeCallbacks(fence.dwell);
                        fence.dwell = null;
                    }
                    report(fence, Geofence.GEOFENCE_TRANSITION_EXIT, location);
                }
            }
        }

        private void startDwell(final Fence fence, final Location location) {
            if ((fence.geofence.transitionTypes & Geofence.GEOFENCE_TRANSITION_DWELL) == 0) {
                return;
            }
            fence.dwell = new Runnable() {
                @Override
                public void run() {
                    fence.dwell = null;
                    report(fence, Geofence.GEOFENCE_TRANSITION_DWELL, location);
                }
            };
            main.postDelayed(fence.dwell, fence.geofence.loiteringDelay);
        }

        private void report(Fence fence, int transition, Location location) {
            if ((fence.geofence.transitionTypes & transition) == 0) {
                return;
            }
            // Each intent names a single fence in this stub, whereas Play services can list
            // several fences that crossed together in one event.
            Intent fillIn = new Intent()
                    .putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                    .putStringArrayListExtra(GeofencingEvent.EXTRA_GEOFENCE_IDS,
                            new ArrayList<>(Collections.singletonList(fence.geofence.getRequestId())))
                    .putExtra(GeofencingEvent.EXTRA_TRIGGERING_LOCATION, location);
            FusedLocationProviderImpl.send(context, pendingIntent, fillIn);
        }
    }
}
