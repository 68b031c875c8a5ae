package com.library.zomato.ordering.order.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.application.zomato.DeepLinkJobSupport;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.order.ZFragmentContainerActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 43, referral: the refer link (zomato://refer), routed by DeepLinkRouter to the fragment
 * container, opens the referral screen, which fetches the signed-in user's promo code from the
 * stand-in server and shows it with the offer.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralJobTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
    }

    @Test
    public void referLinkShowsTheUsersPromoCode() throws Exception {
        ZFragmentContainerActivity container = DeepLinkJobSupport.open("zomato://refer", ZFragmentContainerActivity.class);
        Intent started = shadowOf(container).getNextStartedActivity();
        assertEquals(ReferralActivity.class.getName(), started.getComponent().getClassName());

        ReferralActivity referral = Robolectric.buildActivity(ReferralActivity.class, started).setup().get();
        String shown = JobTestSupport.waitForText(referral, "ASHA1001");
        assertTrue(shown, shown.contains("ASHA1001"));
        assertTrue(shown, shown.contains("Invite friends, get $5 off"));
    }
}
