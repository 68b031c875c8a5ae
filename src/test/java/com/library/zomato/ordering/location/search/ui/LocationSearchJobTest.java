package com.library.zomato.ordering.location.search.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.location.BaseLocationManager;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.LocationKitCommunicator;
import com.library.zomato.ordering.location.ZomatoLocationCallback;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Job 3, choosing a location: typing in the location search screen's field searches the stand-in
 * server's localities and lists the ones that match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class LocationSearchJobTest {

    /** The app's location manager is the start part's; this one only holds what it is given. */
    static class HeldLocationManager extends BaseLocationManager {
        @Override
        public void fetchZomatoLocation(double latitude, double longitude, boolean manualRequest,
                ZomatoLocationCallback callback) {
        }

        @Override
        public void fetchLocation(Activity activity) {
        }

        @Override
        public void updateAddress(com.library.zomato.ordering.data.UserAddress userAddress) {
        }

        @Override
        public void updateZomatoLocation(com.library.zomato.ordering.location.model.ZomatoLocation location,
                ZomatoLocationCallback callback) {
        }
    }

    @Before
    public void setUp() {
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
        final HeldLocationManager manager = new HeldLocationManager();
        LocationKit.Companion.init(new LocationKitCommunicator() {
            @Override
            public Context getApplicationContext() {
                return RuntimeEnvironment.application;
            }

            @Override
            public BaseLocationManager getLocationManager() {
                return manager;
            }

            @Override
            public void startLocationSearchActivity(Activity activity, LocationSearchActivityStarterConfig config) {
            }

            @Override
            public void startLocationSearchActivity(Activity activity, LocationSearchActivityStarterConfig config,
                    int requestCode) {
            }
        });
    }

    @Test
    public void typedQueryListsMatchingLocalities() throws Exception {
        ActivityController<LocationSearchActivity> controller =
                Robolectric.buildActivity(LocationSearchActivity.class).setup();
        JobTestSupport.waitForText(controller.get(), "");
        EditText field = JobTestSupport.find(controller.get().getWindow().getDecorView(), EditText.class);
        field.setText("Lake");
        String shown = JobTestSupport.waitForText(controller.get(), "Lakeside");

        assertTrue(shown, shown.contains("Lakeside"));
        assertFalse(shown, shown.contains("Harbour Point"));
    }
}
