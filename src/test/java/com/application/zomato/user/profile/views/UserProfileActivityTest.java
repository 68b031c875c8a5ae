package com.application.zomato.user.profile.views;

import static com.library.zomato.ordering.JobTestSupport.waitForText;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Job 36: a user's profile (ProfileFragment in UserProfileActivity, as the home's user tab and a
 * user link show it) shows who they are: name, bio and city.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class UserProfileActivityTest {

    @Before
    public void signIn() {
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
    }

    @Test
    public void showsAnotherUsersProfile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("USERID", 1002);
        Activity activity = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        assertTrue(waitForText(activity, "Ben Okafor").contains("Ben Okafor"));
        assertTrue(waitForText(activity, "Weekend brunch hunter.").contains("Weekend brunch hunter."));
    }
}
