package com.application.zomato.location.search;

import static com.library.zomato.ordering.JobTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.application.zomato.activities.SplashTest;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * Job 3 (choose a location), the app's side: the location kit opens the app's location search
 * screen; a typed query lists the matching localities and the one tapped becomes the app's place.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumerLocationSearchActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        SplashTest.setUpDevice();
    }

    @After
    public void tearDown() throws Exception {
        SplashTest.releaseDevice();
    }

    @Test
    public void aTappedLocalityBecomesTheAppsPlace() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LocationKit.Companion.getInstance().startLocationSearchActivity(caller, new LocationSearchActivityStarterConfig(), 6);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(ConsumerLocationSearchActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<ConsumerLocationSearchActivity> controller =
                Robolectric.buildActivity(ConsumerLocationSearchActivity.class, started).setup();
        ConsumerLocationSearchActivity search = controller.get();
        SplashTest.waitForText(search, "");
        find(search.getWindow().getDecorView(), EditText.class).setText("Lake");
        // the popular localities list Lakeside too: wait for the search's answer, without Harbour Point
        String shown = "";
        for (int i = 0; i < 150 && !(shown.contains("Lakeside") && !shown.contains("Harbour Point")); i++) {
            SplashTest.tick();
            shown = JobTestSupport.shownText(search);
        }
        assertTrue(shown, shown.contains("Lakeside"));
        assertFalse(shown, shown.contains("Harbour Point"));

        View row = find(search.getWindow().getDecorView(), "Lakeside");
        while (!row.isClickable() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performClick();
        for (int i = 0; i < 200 && !search.isFinishing(); i++) {
            SplashTest.tick();
        }
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("Lakeside", LocationKit.Companion.getInstance().getCurrentZomatoLocation().getEntityName());
    }
}
