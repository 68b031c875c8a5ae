package com.application.zomato.settings.activities;

import static com.library.zomato.ordering.JobTestSupport.waitForText;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
 * Job 39: the drawer's settings (SettingsActivity) list what the user can change: the profile,
 * notifications, connected accounts, privacy and the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class SettingsActivityTest {

    @Before
    public void signIn() {
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
    }

    @Test
    public void listsTheSettingsRows() throws Exception {
        Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(waitForText(activity, "Edit profile").contains("Edit profile"));
        assertTrue(waitForText(activity, "Account settings").contains("Account settings"));
    }
}
