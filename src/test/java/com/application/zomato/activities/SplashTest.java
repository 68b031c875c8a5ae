package com.application.zomato.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.location.AppLocationManager;
import com.application.zomato.location.LocationFetcher;
import com.application.zomato.tabbed.home.HomeActivity;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.location.BaseLocationManager;
import com.library.zomato.ordering.location.LocationKit;
import com.zomato.commons.resources.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/**
 * The start: the launcher screen finds the device's place through the stand-in server and
 * opens the login screen when no one is signed in (Home when someone is: HomeActivityTest, and
 * the signed-in user's profile is fetched again and kept).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        setUpDevice();
    }

    @After
    public void tearDown() throws Exception {
        releaseDevice();
    }

    /**
     * Location on, the permission granted, and a fix at Market Square. The process keeps one
     * AppLocationManager, bound to the location fetcher of the app it first met and holding the
     * place it last resolved: a later test's app is handed that fetcher, and the place is forgotten.
     */
    public static void setUpDevice() throws Exception {
        ZomatoApp zomatoApp = ZomatoApp.getInstance();
        LocationFetcher fetcher = AppLocationManager.INSTANCE.getLocationSource();
        if (fetcher != zomatoApp.locationFetcher) {
            setField(fetcher, LocationFetcher.class, "app", zomatoApp);
            setField(fetcher, LocationFetcher.class, "fetching", false);
            List<?> listeners = (List<?>) getField(fetcher, LocationFetcher.class, "listeners");
            for (Object listener : listeners) {
                if (listener instanceof Activity) {
                    listeners.remove(listener);
                }
            }
            zomatoApp.locationFetcher = fetcher;
            zomatoApp.locationHelper = fetcher;
        }
        setField(AppLocationManager.INSTANCE, BaseLocationManager.class, "cachedZomatoLocation", null);
        // the location kit too is held for the process, with the first communicator it was given
        setField(null, LocationKit.class, "currentKit", null);
        LocationKit.Companion.init(zomatoApp);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location marketSquare = new Location(LocationManager.GPS_PROVIDER);
        marketSquare.setLatitude(12.9750);
        marketSquare.setLongitude(77.6050);
        marketSquare.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(marketSquare);
    }

    /** Lets the next tests' apps give the location kit their own communicator. */
    public static void releaseDevice() throws Exception {
        setField(null, LocationKit.class, "currentKit", null);
    }

    private static Object getField(Object target, Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static void setField(Object target, Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Runs the main thread (its clock too; the network answers on its own threads) for a moment. */
    public static void tick() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(20);
    }

    /** Runs the main thread until a screen is started. */
    public static Intent nextScreen(int seconds) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < seconds * 15; i++) {
            tick();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /** Runs the main thread until the screen shows the text (at most 10 s); returns what it shows. */
    public static String waitForText(Activity activity, String text) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 150 && !shown.contains(text); i++) {
            tick();
            shown = JobTestSupport.shownText(activity);
        }
        return shown;
    }

    @Test
    public void noOneSignedInFindsThePlaceAndOpensLogin() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZomatoApp);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = nextScreen(20);
        assertNotNull("the start opened no screen", next);
        assertEquals(ZomatoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromSplash", false));
        assertEquals("Market Square", LocationKit.Companion.getInstance().getCurrentZomatoLocation().getEntityName());
        assertEquals(1, ZomatoApp.getInstance().cityId);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSignedInUsersProfileIsFetchedAgainAndKept() throws Exception {
        AppPreferences.putInt("uid", 1001);
        AppPreferences.putString("access_token", "token-1001");
        Robolectric.buildActivity(Splash.class).setup();
        Intent next = nextScreen(20);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        for (int i = 0; i < 150 && !AppPreferences.containsKey("hasOrderedBefore"); i++) {
            tick();
        }
        // Asha has ordered before (has_ordered 1), so the drawer keeps her order history
        assertEquals("Asha Rao", AppPreferences.getString("username", ""));
        assertTrue(AppPreferences.getBoolean("hasOrderedBefore", false));
    }
}
