package com.application.zomato.settings.activities;

import static com.library.zomato.ordering.JobTestSupport.waitForText;
import static org.junit.Assert.assertTrue;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.settings.account.activities.AccountSettingsActivity;
import com.library.zomato.ordering.JobTestSupport;
import com.application.zomato.activities.SplashTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Job 39: the drawer's settings (SettingsActivity) list what the user can change: the profile,
 * notifications, connected accounts, privacy and the account, whose deletion runs from a reason to
 * its final page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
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

        // deleting the account: a reason, its page, the final page, and back to the settings
        JobTestSupport.tap(activity.getWindow().getDecorView(), "Account settings");
        AccountSettingsActivity account = DeepLinkJobSupport.started(AccountSettingsActivity.class, "the account row");
        JobTestSupport.tap(account.getWindow().getDecorView(), "Delete account");
        JobTestSupport.tap(account.getWindow().getDecorView(), "I'm worried about my privacy");
        JobTestSupport.tap(account.getWindow().getDecorView(), "Continue with deletion");
        assertTrue(waitForText(account, "Delete my account now").contains("You are about to delete your account"));
        JobTestSupport.tap(account.getWindow().getDecorView(), "Back to settings");
        assertTrue(account.isFinishing());
    }
}
