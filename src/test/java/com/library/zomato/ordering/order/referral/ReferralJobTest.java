package com.library.zomato.ordering.order.referral;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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
import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer;

/**
 * Job 43, referral: the referral screen fetches the signed-in user's promo code from the stand-in
 * server and shows it with the offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class ReferralJobTest {

    @Before
    public void setUp() {
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
    }

    @Test
    public void showsTheUsersPromoCode() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReferralActivity.initOrderReferralActivity(host, 1);
        Intent started = shadowOf(host).getNextStartedActivity();
        ActivityController<ReferralActivity> controller =
                Robolectric.buildActivity(ReferralActivity.class, started).setup();
        String shown = JobTestSupport.waitForText(controller.get(), "ASHA1001");

        assertTrue(shown, shown.contains("ASHA1001"));
        assertTrue(shown, shown.contains("Invite friends, get $5 off"));
    }
}
