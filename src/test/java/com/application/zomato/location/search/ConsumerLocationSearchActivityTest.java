package com.application.zomato.location.search;

import static com.library.zomato.ordering.JobTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.tabbed.home.HomeActivity;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.location.LocationKit;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.snippets.LocationSnippet;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 3 (choose a location): the place in Home's header opens the app's location search screen; a
 * typed query lists the matching localities and the one tapped becomes the app's place.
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
        // a signed-in user at Market Square taps the place in Home's header
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
        DeepLinkJobSupport.standAt(101);
        HomeActivity home = DeepLinkJobSupport.home();
        JobTestSupport.waitForText(home, "Market Square");
        JobTestSupport.tap(find(home.getWindow().getDecorView(), LocationSnippet.class), "Market Square");
        ConsumerLocationSearchActivity search = DeepLinkJobSupport.started(ConsumerLocationSearchActivity.class, "the header's place");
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
