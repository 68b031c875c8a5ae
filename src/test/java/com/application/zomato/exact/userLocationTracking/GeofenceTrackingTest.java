package com.application.zomato.exact.userLocationTracking;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.application.zomato.exact.userLocationTracking.api.TrackingHost;
import com.application.zomato.exact.userLocationTracking.database.LocationDatabase;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs;
import com.application.zomato.exact.userLocationTracking.services.geofence.models.GeofenceModel;
import com.application.zomato.exact.userLocationTracking.structure.BackgroundHandler;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * Background geofence tracking as its host starts it: GeofenceController schedules the "fence"
 * job, which syncs the geofence configuration from the stand-in server, stores the fences and
 * registers them with the (stand-in) geofencing client, then schedules the next sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class GeofenceTrackingTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        // tracking's worker and fence store are the process's: what an earlier test's app started goes
        drainWorker();
        // the store keeps the context it first meets: this app's, as the controller's initialize gives it
        LocationDatabase.setContext(RuntimeEnvironment.getApplication());
        LocationDatabase.GeofenceStore.clear();
        Method reset = GeofenceController.class.getDeclaredMethod("reset");
        reset.setAccessible(true);
        reset.invoke(null);
        new GooglePlayDriver(RuntimeEnvironment.getApplication()).cancelAll();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9750);
        here.setLongitude(77.6050);
        here.setAccuracy(10);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(here);
    }

    private static int storedFences() {
        ArrayList<GeofenceModel> fences = LocationDatabase.GeofenceStore.loadAll();
        return fences == null ? 0 : fences.size();
    }

    /** Waits until the tracking worker thread has run everything posted to it so far. */
    private static void drainWorker() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        BackgroundHandler.post(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
    }

    @Test
    public void startedTrackingSyncsAndRegistersTheServersFencesOnlyWithLocationPermission() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        GeofenceController.getInstance().initialize(new Host(app)).onTrackingStarted();
        drainWorker();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(0, storedFences());
        assertFalse(TrackingPrefs.GeofencePrefs.isFencesRegistered());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        GeofenceController.getInstance().initialize(new Host(app)).onTrackingStarted();
        assertTrue("timed out", waitUntil(() -> TrackingPrefs.GeofencePrefs.isFencesRegistered()));
        assertEquals(2, storedFences());
        assertEquals("2", TrackingPrefs.GeofencePrefs.getVersion());
        assertTrue(TrackingPrefs.GeofencePrefs.isShouldSendDwellEvent());

        // The next sync runs after the server's job interval (900 s); the app holds version 2, so
        // the server answers is_latest_version and the stored fences stay and are registered again.
        TrackingPrefs.GeofencePrefs.setFencesRegistered(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(961));
        assertTrue("timed out", waitUntil(() -> TrackingPrefs.GeofencePrefs.isFencesRegistered()));
        assertEquals(2, storedFences());
    }

    /** The host app as the tracking module sees it: its context and the user's last location. */
    private static final class Host implements TrackingHost {
        private final Context context;

        Host(Context context) {
            this.context = context;
        }

        @Override
        public Context getApplicationContext() {
            return context;
        }

        @Override
        public double getLatitude() {
            return 12.9750;
        }

        @Override
        public double getLongitude() {
            return 77.6050;
        }

        @Override
        public int getUserId() {
            return 1001;
        }

        @Override
        public String getSessionId() {
            return "session-1";
        }
    }
}
