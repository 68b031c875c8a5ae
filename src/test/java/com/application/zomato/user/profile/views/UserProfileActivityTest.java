package com.application.zomato.user.profile.views;

import static com.library.zomato.ordering.JobTestSupport.waitForText;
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
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Job 36: a user link, routed by DeepLinkRouter, opens the user's profile (ProfileFragment in
 * UserProfileActivity), which shows who they are: name, bio and city, and in its first tab their
 * reviews.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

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
    public void showsAnotherUsersProfile() throws Exception {
        Activity activity = DeepLinkJobSupport.open("zomato://u/1002", UserProfileActivity.class);
        assertTrue(waitForText(activity, "Ben Okafor").contains("Ben Okafor"));
        assertTrue(waitForText(activity, "Weekend brunch hunter.").contains("Weekend brunch hunter."));
        assertTrue(waitForText(activity, "Waited forty minutes").contains("Waited forty minutes for a table"));
    }

    /** One's own profile's Been There tab lists the places one marked been there. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void ownBeenThereTabListsThePlacesMarked() throws Exception {
        Activity activity = DeepLinkJobSupport.open("zomato://u/1001", UserProfileActivity.class);
        waitForText(activity, "Been There");
        // the profile's tab (a clickable view that handles its own taps)
        android.view.View tab = JobTestSupport.find(activity.getWindow().getDecorView(), "Been There");
        while (!tab.isClickable()) {
            tab = (android.view.View) tab.getParent();
        }
        tab.performClick();
        String shown = waitForText(activity, "Old Town Bakery");

        assertTrue(shown, shown.contains("Dosa Corner"));
        assertTrue(shown, shown.contains("Noodle Bar"));
        assertTrue(shown, shown.contains("Old Town Bakery"));
    }
}
