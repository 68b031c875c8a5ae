// Stand-in for Google Play services location (com.google.android.gms.location), which does not run
// here.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingRequest {
    public static final int INITIAL_TRIGGER_ENTER = 1;
    public static final int INITIAL_TRIGGER_EXIT = 2;
    public static final int INITIAL_TRIGGER_DWELL = 4;

    private final List<Geofence> geofences;
    private final int initialTrigger;

    GeofencingRequest(List<Geofence> geofences, int initialTrigger) {
        this.geofences = geofences;
        this.initialTrigger = initialTrigger;
    }

    public List<Geofence> getGeofences() {
        return geofences;
    }

    public int getInitialTrigger() {
        return initialTrigger;
    }

    public static final class Builder {
        private final List<Geofence> geofences = new ArrayList<>();
        private int initialTrigger = INITIAL_TRIGGER_ENTER | INITIAL_TRIGGER_DWELL;

        public Builder addGeofence(Geofence geofence) {
            // A null geofence is accepted in this stub, whereas the Play services builder throws
            // on null or on a geofence not made by Geofence.Builder.
            geofences.add(geofence);
            return this;
        }

        public Builder addGeofences(List<Geofence> geofences) {
            this.geofences.addAll(geofences);
            return this;
        }

        public Builder setInitialTrigger(int initialTrigger) {
            this.initialTrigger = initialTrigger;
            return this;
        }

        public GeofencingRequest build() {
            if (geofences.isEmpty()) {
                throw new IllegalArgumentException("No geofence has been added to this request.");
            }
            return new GeofencingRequest(new ArrayList<>(geofences), initialTrigger);
        }
    }
}
