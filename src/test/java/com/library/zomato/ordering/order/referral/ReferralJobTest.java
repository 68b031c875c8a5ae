/*
 * A Robolectric test on a 360x640dp screen that opens the refer link through the deep link helper
 * and checks that the fragment container starts the referral activity. It then builds that
 * activity itself from the captured intent, waits for user 101's promo code to arrive from the
 * stub server, and checks that the header, the offer, the code and Share are stacked top to
 * bottom. Finally it taps Share and reads the code from the intent wrapped inside the share
 * request.
 */
package com.library.zomato.ordering.order.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.application.zomato.DeepLinkJobSupport;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.order.ZFragmentContainerActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Referral: the refer link (zomato://refer), routed by DeepLinkRouter to the fragment
 * container, opens the referral screen, which fetches the signed-in user's promo code from the
 * stand-in server and shows it with the offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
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
        // The container only starts the referral activity and does not show it.
        ZFragmentContainerActivity container = DeepLinkJobSupport.open("zomato://refer", ZFragmentContainerActivity.class);
        Intent started = shadowOf(container).getNextStartedActivity();
        assertEquals(ReferralActivity.class.getName(), started.getComponent().getClassName());

        // The referral activity is built from the exact intent the container sent, so its extras
        // are kept.
        ReferralActivity referral = Robolectric.buildActivity(ReferralActivity.class, started).setup().get();
        String shown = JobTestSupport.waitForText(referral, "ASHA1001");
        assertTrue(shown, shown.contains("ASHA1001"));
        assertTrue(shown, shown.contains("Invite friends, get $5 off"));

        // on the phone a column: the header, the offer and its line, the code, the share button
        View root = referral.getWindow().getDecorView();
        // A fresh layout pass and an idle main looper make the screen positions current before
        // they are compared.
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        int above = top(JobTestSupport.find(root, "Get free meals"));
        // Each view must sit lower than the one before it and have a nonzero height; above moves
        // down to that view each time.
        for (String text : new String[]{"Invite friends, get $5 off", "For every friend who orders with your code",
                "ASHA1001", "Share"}) {
            View view = JobTestSupport.find(root, text);
            assertTrue(text, top(view) > above && view.getHeight() > 0);
            above = top(view);
        }
        JobTestSupport.touch(root, "Share");
        Intent share = shadowOf(referral).getNextStartedActivity();
        // The started intent wraps the real share intent in EXTRA_INTENT, and the text checked is
        // that inner intent's.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains("ASHA1001"));
    }

    private static int top(View view) {
        int[] at = new int[2];
        // Screen coordinates are used, so positions compare across the whole window.
        view.getLocationOnScreen(at);
        return at[1];
    }
}
