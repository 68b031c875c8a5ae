package com.library.zomato.ordering.order.address.ui;

import static org.junit.Assert.assertTrue;

import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Job 27, delivery addresses: the addresses screen lists the signed-in user's saved addresses from
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class UserAddressesJobTest {

    @Before
    public void setUp() {
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
    }

    @Test
    public void listsTheUsersSavedAddresses() throws Exception {
        ActivityController<UserAddressesActivity> controller =
                Robolectric.buildActivity(UserAddressesActivity.class).setup();
        String shown = JobTestSupport.waitForText(controller.get(), "Rose Avenue");

        assertTrue(shown, shown.contains("Flat 4B, 18 Rose Avenue, Market Square, Springfield"));
    }
}
