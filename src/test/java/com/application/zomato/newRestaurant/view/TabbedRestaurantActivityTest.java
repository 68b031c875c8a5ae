package com.application.zomato.newRestaurant.view;

import static org.junit.Assert.assertTrue;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.library.zomato.ordering.JobTestSupport;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Job 7: a restaurant's link opens the restaurant page, which loads the restaurant from the
 * stand-in server and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class TabbedRestaurantActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void restaurantLinkShowsTheRestaurant() throws Exception {
        DeepLinkJobSupport.standAt(101);
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        String shown = JobTestSupport.waitForText(page, "Saffron Court");

        assertTrue(shown, shown.contains("Saffron Court"));
    }

    /** Jobs 7 and 37: the page's bookmark is kept: the page opened again shows it bookmarked. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aBookmarkIsShownWhenThePageOpensAgain() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        JobTestSupport.tap(page.getWindow().getDecorView(), "Bookmark");
        JobTestSupport.waitForText(page, "Bookmarked");

        TabbedRestaurantActivity again = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        JobTestSupport.waitForText(again, "Saffron Court");
        JobTestSupport.waitUntil(() -> JobTestSupport.shownText(again).contains("Bookmarked"), 5000);
        assertTrue(JobTestSupport.shownText(again), JobTestSupport.shownText(again).contains("Bookmarked"));
    }

    /** The next test class starts signed out, with no location kit. */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
        com.zomato.commons.resources.AppPreferences.putString("access_token", "");
        com.zomato.commons.resources.AppPreferences.putInt("uid", 0);
    }
}
