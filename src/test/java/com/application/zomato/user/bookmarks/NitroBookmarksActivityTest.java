package com.application.zomato.user.bookmarks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Job 37: the signed-in user's bookmarks (NitroBookmarksActivity, as the home tab and the
 * bookmark deep link open it) list the restaurants they saved, and only those.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class NitroBookmarksActivityTest {

    @Before
    public void signIn() {
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
    }

    @Test
    public void showsTheRestaurantsTheUserSaved() throws Exception {
        Activity activity = Robolectric.buildActivity(NitroBookmarksActivity.class).setup().get();
        assertTrue(JobTestSupport.waitForText(activity, "Lakeview Bistro").contains("Lakeview Bistro"));
        // Another user's bookmarks stay out of the list.
        assertFalse(JobTestSupport.shownText(activity).contains("Order delivered"));
    }
}
