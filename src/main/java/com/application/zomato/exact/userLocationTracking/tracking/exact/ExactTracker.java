/*
 * Runs exact tracking by pairing the latest geolocation fix with Wi-Fi scan results and sending
 * each pair as a MatchingData request to ExactListenerDispatcher. enableTracking creates a
 * transaction id, logs a final start event, and subscribes to geolocation. Each fix is stored in
 * ExactPrefs and turns Wi-Fi scanning on, and each scan is then packaged with that stored fix.
 * startSession marks a separate aggressive session with its own id and asks for aggressive
 * location updates; the id is cleared when the aggressive accuracy mode stops. Stop and change
 * callbacks unsubscribe a failed source and stop or finish the tracker once neither source is
 * tracking.
 */
package com.application.zomato.exact.userLocationTracking.tracking.exact;

import android.location.Location;
import android.support.annotation.NonNull;

import com.application.zomato.exact.userLocationTracking.LocationUtils;
import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.BaseEvent;
import com.application.zomato.exact.userLocationTracking.logging.events.ExactEvent;
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs.ExactPrefs;
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs.GeofencePrefs.DwellingGeofencesPrefs;
import com.application.zomato.exact.userLocationTracking.services.geoLocation.AccuracyMode;
import com.application.zomato.exact.userLocationTracking.services.geoLocation.GeoLocationManager;
import com.application.zomato.exact.userLocationTracking.services.geoLocation.listeners.GeoLocationListener;
import com.application.zomato.exact.userLocationTracking.services.geofence.GeofenceService;
import com.application.zomato.exact.userLocationTracking.services.wifi.WifiScanner;
import com.application.zomato.exact.userLocationTracking.services.wifi.listeners.WifiListener;
import com.application.zomato.exact.userLocationTracking.services.wifi.model.WifiAccessPoint;
import com.application.zomato.exact.userLocationTracking.structure.ServiceTypeDispatcher;
import com.application.zomato.exact.userLocationTracking.structure.LocationTracker;
import com.application.zomato.exact.userLocationTracking.structure.TrackingMode;
import com.application.zomato.exact.userLocationTracking.tracking.dispatch.ExactListenerDispatcher;
import com.application.zomato.exact.userLocationTracking.tracking.listener.TrackingListener;
import com.application.zomato.exact.userLocationTracking.tracking.exact.model.LocationFix;
import com.application.zomato.exact.userLocationTracking.tracking.matching.network.MatchingData;

import java.util.List;
import java.util.UUID;

public class ExactTracker extends LocationTracker<TrackingListener> implements GeoLocationListener, WifiListener {

    private static ExactTracker instance = new ExactTracker();

    public static ExactTracker getInstance() {
        return instance;
    }

    private ExactTracker() {
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Geolocation and Wi-Fi subscriptions are re-attached from their ExactPrefs flags, so a
        // restart of this tracker resumes whichever sources were on.
        if (ExactPrefs.isGeolocationSubscribed()) {
            setGeoLocationEnabled(true);
        }
        if (ExactPrefs.isWifiSubscribed()) {
            setWifiEnabled(true);
        }
    }

    @Override
    protected void stop() {
        super.stop();

        ExactEventLogger.logEvent(new ExactEvent("ExactStopped"));
    }

    @Override
    protected void finish() {
        super.finish();

        // This anonymous event returns true from isFinal, while the ExactStopped event logged by
        // stop keeps whatever ExactEvent returns by default.
        ExactEventLogger.logEvent(new ExactEvent("ExactFinished") {

            @Override
            public boolean isFinal() {
                return true;
            }
        });
    }

    @Override
    protected void enableTracking() {
        super.enableTracking();
        // The id is saved to prefs before geolocation is enabled, because onScanResults drops any
        // scan for which no transaction id is stored.
        final String exactTransactionId = createSessionId();
        ExactPrefs.setExactTransactionId(exactTransactionId);

        ExactEventLogger.logEvent(new ExactEvent("ExactStarted", exactTransactionId) {
            @Override
            public String getFenceNames() {
                // The fence names are computed when getFenceNames is called, not when the event is
                // built, so they reflect the dwelling geofences stored at that moment.
                return GeofenceService.joinNames(DwellingGeofencesPrefs.getGeofences());
            }

            @Override
            public boolean isFinal() {
                return true;
            }
        });

        //Start Geolocation will start onFix & then monitoring location + wifi
        setGeoLocationEnabled(true);
    }

    @Override
    public void disableTracking() {
        super.disableTracking();
        // With the transaction id cleared, any scan result that arrives late is dropped by
        // onScanResults.
        ExactPrefs.clearExactTransactionId();
        // Clearing the aggressive id here also makes hasSession return false after tracking is
        // disabled.
        ExactPrefs.clearAggressiveTrackingId();
        //Disable Geo Location & Wifi
        setGeoLocationEnabled(false);
        setWifiEnabled(false);
    }

    @Override
    public boolean isTracking() {
        return ExactPrefs.isExactRunning();
    }

    @Override
    protected void setTracking(boolean tracking) {
        ExactPrefs.setExactRunning(tracking);
    }

    @Override
    protected ServiceTypeDispatcher<TrackingListener> getDispatcher() {
        return ExactListenerDispatcher.getInstance();
    }


    @NonNull
    @Override
    protected BaseEvent createEvent(String e, String additional_info) {
        return new ExactEvent(e, additional_info);
    }


    //Geo Location Listener
    @Override
    public void onLocationChanged(Location location) {
        // Accuracy is a float in metres, and the int cast truncates it, so 12.7 m is stored as 12.
        LocationFix fix = new LocationFix(location.getLatitude(), location.getLongitude(), (int) location.getAccuracy());
        ExactPrefs.setLastReceivedLocation(fix);
        //Start Wifi Listener Once We Get The Location
        setWifiEnabled(true);
    }

    @Override
    public void onSecurityException(SecurityException e) {
        // Losing location permission stops exact tracking outright instead of only unsubscribing
        // geolocation.
        stop();
    }

    //Wifi Listener
    @Override
    public void onScanResults(List<WifiAccessPoint> results, String extra_type) {
        LocationFix fix = ExactPrefs.getLastReceivedLocation();
        // Without a stored fix there is no position to pair the scan with, so scans that arrive
        // before the first location are dropped.
        if (fix == null) return;
        final String transactionId = ExactPrefs.getExactTransactionId();
        if (transactionId == null) return;

        MatchingData data = new MatchingData();
        // The id and the device time come from two separate clock reads, so they can differ by a
        // millisecond.
        data.setId(String.valueOf(System.currentTimeMillis()));
        data.setDeviceTime(System.currentTimeMillis());
        data.setTransactionId(transactionId);
        // The aggressive id is null when no session is running, and the request is still sent with
        // it.
        data.setAggressiveTrackingId(ExactPrefs.getAggressiveTrackingId());
        data.setTransactionTerminated(false);
        data.setLat(fix.getLat());
        data.setLon(fix.getLon());
        data.setAccuracyDistance(fix.getAccuracy());
        data.setWifiInfo(results);
        data.setWifiDataType(extra_type);
        data.setBatteryPercentage(LocationUtils.batteryLevel(getContext()));

        // The request goes straight to the dispatcher singleton rather than through getDispatcher,
        // which returns the same instance.
        ExactListenerDispatcher.getInstance().onMatchRequested(data);
    }

    //Set Listeners
    public void setGeoLocationEnabled(boolean enabled) {
        ExactPrefs.setGeolocationSubscribed(enabled);
        if (enabled) {
            GeoLocationManager.getInstance().addListener(this);
        } else {
            GeoLocationManager.getInstance().removeListener(this);
        }
    }

    public void setWifiEnabled(boolean enabled) {
        ExactPrefs.setWifiSubscribed(enabled);
        if (enabled) {
            WifiScanner.getInstance().addListener(this);
        } else {
            // Removal is only sent when the scanner reports it is tracking; the subscribed flag
            // has already been cleared either way.
            if (!WifiScanner.getInstance().isTracking()) return;
            WifiScanner.getInstance().removeListener(this);
        }
    }

    @Override
    public void onServiceStarted(TrackingMode mode) {

        switch (mode) {
            case APPROXIMATION:

                break;

            case WIFI:

                break;

            case GEOLOCATION:

                break;
        }
    }

    @Override
    public void onServiceStopped(TrackingMode mode) {
        switch (mode) {
            case APPROXIMATION:
                break;
            case GEOLOCATION:
                // If geolocation stops while Wi-Fi is still scanning, tracking continues on Wi-Fi;
                // if Wi-Fi is also down, neither source is left and the tracker stops.
                setGeoLocationEnabled(false);
                if (!WifiScanner.getInstance().isTracking()) {
                    stop();
                }
                break;
            case WIFI:
                // The mirror case: a stopped Wi-Fi source stops the tracker only when geolocation
                // is no longer tracking either.
                setWifiEnabled(false);
                if (!GeoLocationManager.getInstance().isTracking()) {
                    stop();
                }
                break;
        }
    }

    @Override
    public void onServiceChanged(TrackingMode mode) {
        switch (mode) {
            case APPROXIMATION:
                break;
            case GEOLOCATION:
                // Same pairing rule as onServiceStopped, but the tracker calls finish instead of
                // stop once both sources are down.
                setGeoLocationEnabled(false);
                if (!WifiScanner.getInstance().isTracking()) {
                    finish();
                }
                break;
            case WIFI:
                setWifiEnabled(false);
                if (!GeoLocationManager.getInstance().isTracking()) {
                    finish();
                }
                break;
        }
    }

    //Sessions
    public void startSession() {

        // An existing aggressive id makes this a no-op, so repeated calls neither replace the id
        // nor request aggressive mode again.
        if (hasSession()) return;
        ExactPrefs.setAggressiveTrackingId(createSessionId());

        GeoLocationManager.getInstance().requestAggressive();
    }

    public void pauseSession() {
        // The session id is not cleared here; hasSession stays true until onAccuracyModeStopped
        // reports AGGRESSIVE.
        GeoLocationManager.getInstance().stopAggressive();
    }

    public boolean hasSession() {
        return ExactPrefs.getAggressiveTrackingId() != null;
    }

    public void flush() {
        // Asks the geolocation manager for its dormant mode.
        GeoLocationManager.getInstance().requestDormant();
    }

    private static String createSessionId() {
        // A random UUID string, an underscore, then the current epoch milliseconds, so two ids
        // created in the same millisecond still differ.
        return UUID.randomUUID().toString() + "_" + System.currentTimeMillis();
    }

    @Override
    public void onAccuracyModeStarted(AccuracyMode mode) {

    }

    @Override
    public void onAccuracyModeStopped(AccuracyMode mode) {
        // Switching on a null enum throws a NullPointerException, so a null mode returns early.
        if (mode == null) return;

        switch (mode) {

            case AGGRESSIVE:
                // Only the end of the aggressive mode clears the session id, which lets
                // startSession begin a new session afterwards.
                ExactPrefs.clearAggressiveTrackingId();
                break;
            default:
                break;
        }
    }

}
