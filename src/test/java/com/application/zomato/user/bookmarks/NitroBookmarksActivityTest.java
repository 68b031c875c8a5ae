package com.application.zomato.user.bookmarks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.application.zomato.activities.SplashTest;
import com.application.zomato.DeepLinkJobSupport;
import com.library.zomato.ordering.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 37: the bookmark link, routed by DeepLinkRouter, opens the signed-in user's bookmarks
 * (NitroBookmarksActivity), which list the restaurants they saved, and only those.
 */
@RunWith(RobolectricTestRunner.class)
public class NitroBookmarksActivityTest {

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
    }

    @Test
    public void showsTheRestaurantsTheUserSaved() throws Exception {
        Activity activity = DeepLinkJobSupport.open("zomato://bookmark", NitroBookmarksActivity.class);
        assertTrue(JobTestSupport.waitForText(activity, "Lakeview Bistro").contains("Lakeview Bistro"));
        // Another user's bookmarks stay out of the list.
        assertFalse(JobTestSupport.shownText(activity).contains("Order delivered"));
    }
}
