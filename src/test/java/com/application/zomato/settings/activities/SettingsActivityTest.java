package com.application.zomato.settings.activities;

import static com.library.zomato.ordering.JobTestSupport.waitForText;
import static org.junit.Assert.assertTrue;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 39: the drawer's settings (SettingsActivity) list what the user can change: the profile,
 * notifications, connected accounts, privacy and the account.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void theDrawersSettingsListTheSettingsRows() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        SettingsActivity activity = DeepLinkJobSupport.fromDrawer(DeepLinkJobSupport.home(), "Settings", SettingsActivity.class);
        assertTrue(waitForText(activity, "Edit profile").contains("Edit profile"));
        assertTrue(waitForText(activity, "Account settings").contains("Account settings"));
    }
}
