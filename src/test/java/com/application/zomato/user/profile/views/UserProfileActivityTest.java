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

import stubserver.Data;
import stubserver.StubServer;

/**
 * Job 36: a user link, routed by DeepLinkRouter, opens the user's profile (ProfileFragment in
 * UserProfileActivity), which shows who they are: name, bio and city, and in its first tab their
 * reviews; its Follow is kept by the server and counted in the header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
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

        // Follow: the server keeps it, and the header counts the new follower
        assertTrue(waitForText(activity, "3\nfollowers").contains("3\nfollowers"));
        JobTestSupport.tap(activity.getWindow().getDecorView(), "Follow");
        String shown = waitForText(activity, "4\nfollowers");
        assertTrue(shown, shown.contains("4\nfollowers"));
        assertTrue(shown, shown.toLowerCase().contains("following"));
        assertTrue(JobTestSupport.waitUntil(() -> Data.find(Data.where(Data.table("user/follows.json", "follows"),
                "follower_id", "1001"), "followed_id", "1002") != null));
    }
}
