/*
 * Walks through the location change a signed-in user makes. It signs in through AppPreferences,
 * starts DeepLinkRouter with a home link, and ticks until the router starts HomeActivity, which it
 * builds from that intent. It then taps the place in Home's header and types a query into the
 * started search screen. Tapping the matching row should end the search with RESULT_OK and set
 * LocationKit's current location. The Home controller is kept throughout so the test can stop Home
 * while the search is up and restart it afterwards, then check that For You shows the new place's
 * restaurants.
 */
package com.application.zomato.location.search;

import static com.library.zomato.ordering.JobTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.DeepLinkRouter;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Choosing a location: the place in Home's header opens the app's location search screen; a
 * typed query lists the matching localities and the one tapped becomes the app's place, whose
 * restaurants Home's For You then lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ConsumerLocationSearchActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Paired with releaseDevice in tearDown so each test begins and ends with the same device
        // setup.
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
        // setClass makes the intent explicit, so the router itself handles the link rather than
        // intent resolution.
        Robolectric.buildActivity(DeepLinkRouter.class, new Intent(Intent.ACTION_VIEW, Uri.parse("zomato://home/nearby"))
                .setClass(RuntimeEnvironment.getApplication(), DeepLinkRouter.class)).setup();
        // Up to 200 ticks; each tick drains every started intent and keeps the one aimed at
        // HomeActivity, so other starts do not block the search.
        Intent toHome = null;
        for (int i = 0; i < 200 && toHome == null; i++) {
            SplashTest.tick();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
                    toHome = next;
                }
            }
        }
        // The controller is kept, not only the activity, so Home's lifecycle can be driven later.
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class, toHome).setup();
        HomeActivity home = homeScreen.get();
        JobTestSupport.waitForText(home, "Market Square");
        // The tap is aimed inside the LocationSnippet, so a "Market Square" text elsewhere on Home
        // cannot catch it.
        JobTestSupport.touch(find(home.getWindow().getDecorView(), LocationSnippet.class), "Market Square");
        ConsumerLocationSearchActivity search = DeepLinkJobSupport.started(ConsumerLocationSearchActivity.class, "the header's place");
        // as Android does while the search is up: Home stops, and comes back when it finishes
        homeScreen.pause().stop();
        SplashTest.waitForText(search, "");
        find(search.getWindow().getDecorView(), EditText.class).setText("Hill");
        // the popular localities list Lakeside too: wait for the search's answer, without Lakeside
        String shown = "";
        // Loops until "Hill Road" shows and "Lakeside" is gone, at most 150 ticks; the shown text
        // is re-read after each tick.
        for (int i = 0; i < 150 && !(shown.contains("Hill Road") && !shown.contains("Lakeside")); i++) {
            SplashTest.tick();
            shown = JobTestSupport.shownText(search);
        }
        assertTrue(shown, shown.contains("Hill Road"));
        assertFalse(shown, shown.contains("Lakeside"));

        View row = find(search.getWindow().getDecorView(), "Hill Road");
        // The text view itself may not take clicks, so this climbs to the nearest clickable
        // ancestor, the row a finger hits.
        while (!row.isClickable() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        // 48 is in dp and is converted to pixels: at a density of 2.0 the row must be at least 96
        // px tall.
        assertTrue("a row a finger can aim at", row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density);
        JobTestSupport.touch(row);
        // Ticks until the search finishes, at most 200 times; the assertion after it fails if it
        // never does.
        for (int i = 0; i < 200 && !search.isFinishing(); i++) {
            SplashTest.tick();
        }
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("Hill Road", LocationKit.Companion.getInstance().getCurrentZomatoLocation().getEntityName());
        // Home's For You reloads for the new place: Riverton's restaurants, not Springfield's
        homeScreen.restart().resume();
        shown = JobTestSupport.waitForText(home, "Harbour Catch");
        assertTrue(shown, shown.contains("Harbour Catch"));
        assertFalse(shown, shown.contains("Saffron Court"));
    }
}
