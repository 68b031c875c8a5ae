package com.application.zomato.restaurant;

import android.location.Location;
import android.os.AsyncTask;

import com.application.zomato.model.DirectionsRequest;
import com.application.zomato.model.TravelOptionList;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * The travel options from the user to a restaurant, worked out off the main thread: the driving
 * option carries the distance between the two points ("2.4 km", or miles when not metric). The
 * result comes back on the main thread through onDirectionsLoaded. load() throws
 * RejectedExecutionException when the executor takes no more work.
 */
public abstract class DirectionsTask {

    private static final float METERS_PER_MILE = 1609.344f;

    private final LatLng from;
    private final LatLng to;
    private final boolean metric;

    public DirectionsTask(LatLng from, LatLng to, boolean metric) {
        this.from = from;
        this.to = to;
        this.metric = metric;
    }

    protected abstract void onDirectionsLoaded(TravelOptionList result);

    protected abstract void onLoadStarted();

    public void load() {
        onLoadStarted();
        new AsyncTask<Void, Void, TravelOptionList>() {
            @Override
            protected TravelOptionList doInBackground(Void... voids) {
                return travelOptions();
            }

            @Override
            protected void onPostExecute(TravelOptionList result) {
                onDirectionsLoaded(result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    TravelOptionList travelOptions() {
        if (from == null || to == null) {
            return null;
        }
        float[] meters = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, meters);
        String distance = metric
                ? String.format(Locale.US, "%.1f km", meters[0] / 1000f)
                : String.format(Locale.US, "%.1f mi", meters[0] / METERS_PER_MILE);
        TravelOptionList options = new TravelOptionList();
        options.addItem(new DirectionsRequest(DirectionsRequest.TravelMode.DRIVING, distance, "", 0, (int) meters[0]));
        return options;
    }
}
