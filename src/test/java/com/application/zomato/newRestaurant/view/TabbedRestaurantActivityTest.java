package com.application.zomato.newRestaurant.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.library.zomato.ordering.JobTestSupport;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.Data;
import stubserver.StubServer;

/**
 * A restaurant's link opens the restaurant page, which loads the restaurant from the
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
        // the stand-in's data as it ships (an earlier test may have bookmarked the restaurant)
        StubServer.reset();
        DeepLinkJobSupport.standAt(101);
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        String shown = JobTestSupport.waitForText(page, "Saffron Court");

        assertTrue(shown, shown.contains("Saffron Court"));
        // on the phone's screen the header's name shows above the floating bar, whose words show at its foot
        View name = JobTestSupport.find(page.getWindow().getDecorView(), "Saffron Court");
        assertTrue(barShows(page, "BOOKMARK"));
        View bookmark = JobTestSupport.find(page.getWindow().getDecorView(), "BOOKMARK");
        int[] nameAt = new int[2];
        int[] bookmarkAt = new int[2];
        name.getLocationOnScreen(nameAt);
        bookmark.getLocationOnScreen(bookmarkAt);
        assertTrue(nameAt[1] + "/" + bookmarkAt[1], nameAt[1] + name.getHeight() <= bookmarkAt[1] && bookmark.getHeight() > 0);
    }

    /** The page's bookmark is kept: the page opened again shows it bookmarked. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aBookmarkIsShownWhenThePageOpensAgain() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        // the page's action bar slides in a moment after the page loads
        assertTrue(barShows(page, "Bookmark"));
        JobTestSupport.touch(page.getWindow().getDecorView(), "Bookmark");
        assertTrue(barShows(page, "Bookmarked"));
        // the count beside it moves at once: 124 people had bookmarked it
        assertTrue(JobTestSupport.shownText(page), barShows(page, "125"));
        assertTrue("the bookmark reached the server", JobTestSupport.waitUntil(() -> Data.find(Data.where(Data.table("order/app_config.json", "wishlist"), "user_id", "1001"), "res_id", "5001") != null));

        TabbedRestaurantActivity again = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        assertTrue(JobTestSupport.shownText(again), barShows(again, "Bookmarked"));
        // and counts it
        assertTrue(JobTestSupport.shownText(again), barShows(again, "125"));
        // removing the bookmark takes the count back
        JobTestSupport.touch(again.getWindow().getDecorView(), "Bookmarked");
        assertTrue(JobTestSupport.shownText(again), barShows(again, "124"));
    }

    /** Whether the page's action bar comes to show the text (its animations run on the looper's clock). */
    private static boolean barShows(TabbedRestaurantActivity page, String text) throws Exception {
        return JobTestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return JobTestSupport.find(page.getWindow().getDecorView(), text) != null;
        });
    }

    /** The next test class starts signed out, with no location kit. */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
        com.zomato.commons.resources.AppPreferences.putString("access_token", "");
        com.zomato.commons.resources.AppPreferences.putInt("uid", 0);
    }
}
