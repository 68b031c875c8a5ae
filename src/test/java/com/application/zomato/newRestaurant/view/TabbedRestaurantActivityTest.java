package com.application.zomato.newRestaurant.view;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.application.zomato.DeepLinkJobSupport;
import com.library.zomato.ordering.JobTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        // the stand-in's data as it ships (an earlier test may have bookmarked the restaurant)
        StubServer.reset();
        DeepLinkJobSupport.standAt(101);
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        String shown = JobTestSupport.waitForText(page, "Saffron Court");

        assertTrue(shown, shown.contains("Saffron Court"));
        // on the phone's screen the header's name shows above the floating bar, whose words show at its foot
        View name = JobTestSupport.find(page.getWindow().getDecorView(), "Saffron Court");
        View bookmark = JobTestSupport.find(page.getWindow().getDecorView(), "BOOKMARK");
        int[] nameAt = new int[2];
        int[] bookmarkAt = new int[2];
        name.getLocationOnScreen(nameAt);
        bookmark.getLocationOnScreen(bookmarkAt);
        assertTrue(nameAt[1] + "/" + bookmarkAt[1], nameAt[1] + name.getHeight() <= bookmarkAt[1] && bookmark.getHeight() > 0);
    }
}
