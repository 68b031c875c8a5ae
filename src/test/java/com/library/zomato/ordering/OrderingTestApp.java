package com.library.zomato.ordering;

import android.app.Activity;
import android.location.Location;
import android.support.annotation.NonNull;

import com.application.zomato.DeepLinkJobSupport;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.OrderSDKInitializer;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.location.BaseLocationManager;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.LocationKitCommunicator;
import com.library.zomato.ordering.location.ZomatoLocationCallback;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.zomato.ui.android.StandInHostApp;

/**
 * Test helper: the host application the ordering screens expect, until the start part's
 * application joins them: the UI kit's stand-in host, plus what the start does for ordering (the
 * ordering kit's settings and the location kit). The device stands at a locality of the stand-in
 * server's data that the test picks with {@link #standAt}.
 */
public class OrderingTestApp extends StandInHostApp implements LocationKitCommunicator {

    /** One for the test run, as the location kit it is handed to is one for the process. */
    private static TestLocationManager locationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        OrderSDKInitializer initializer = new OrderSDKInitializer();
        initializer.setContext(this);
        initializer.setAppId("test");
        initializer.setAppIcon(android.R.drawable.sym_def_app_icon);
        initializer.setNotificationIcon(android.R.drawable.sym_def_app_icon);
        OrderSDK.reset();
        OrderSDK.getInstance().Initialize(initializer);
        if (locationManager == null) {
            locationManager = new TestLocationManager();
        }
        LocationKit.Companion.init(this);
    }

    /** The device is at the locality of the stand-in's data (location/locations.json) with that id. */
    public void standAt(int entityId) throws Exception {
        ZomatoLocation zomatoLocation = DeepLinkJobSupport.locality(entityId);
        Location location = new Location("test");
        location.setLatitude(zomatoLocation.getEntityLatitude());
        location.setLongitude(zomatoLocation.getEntityLongitude());
        locationManager.onLocationSuccess(location);
        locationManager.updateZomatoLocation(zomatoLocation, false);
    }

    @NonNull
    @Override
    public BaseLocationManager getLocationManager() {
        return locationManager;
    }

    @Override
    public void startLocationSearchActivity(@NonNull Activity activity, @NonNull LocationSearchActivityStarterConfig config) {
    }

    @Override
    public void startLocationSearchActivity(@NonNull Activity activity, @NonNull LocationSearchActivityStarterConfig config, int requestCode) {
    }

    /** Keeps the location the test sets; asks nothing of a device or server. */
    static class TestLocationManager extends BaseLocationManager {
        @Override
        public void fetchLocation(@NonNull Activity activity) {
        }

        @Override
        public void fetchZomatoLocation(double latitude, double longitude, boolean manualRequest, @NonNull ZomatoLocationCallback callback) {
        }

        @Override
        public void updateZomatoLocation(@NonNull ZomatoLocation zomatoLocation, @NonNull ZomatoLocationCallback callback) {
            updateZomatoLocation(zomatoLocation, true);
        }

        @Override
        public void updateAddress(@NonNull UserAddress userAddress) {
        }
    }
}
