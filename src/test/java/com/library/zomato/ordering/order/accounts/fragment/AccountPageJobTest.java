package com.library.zomato.ordering.order.accounts.fragment;

import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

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
 * Job 26, the ordering account page: for a signed-in user it shows the saved addresses and
 * payment methods the stand-in server holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class AccountPageJobTest {

    @Before
    public void setUp() {
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
    }

    @Test
    public void showsTheUsersAddressesAndPayments() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NewMyAccountPageFragment()).commitNow();
        String shown = JobTestSupport.waitForText(host, "Rose Avenue");

        assertTrue(shown, shown.contains("Flat 4B, 18 Rose Avenue, Market Square, Springfield"));
        assertTrue(shown, shown.contains("Visa XXXX 4242"));
    }
}
