package com.library.zomato.ordering.hygiene.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.application.zomato.activities.SplashTest;
import com.application.zomato.DeepLinkJobSupport;
import com.library.zomato.ordering.JobTestSupport;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Hygiene rating: the restaurant's hygiene link, routed by DeepLinkRouter, opens the
 * hygiene screen, which fetches the restaurant's audit from the stand-in server and shows its rating and validity; a
 * restaurant without an audit shows the retry view and no rating.
 */
@RunWith(RobolectricTestRunner.class)
public class HygieneJobTest {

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
    public void setUp() throws Exception {
        StubServer.reset();
        DeepLinkJobSupport.standAt(101);
    }

    private HygieneActivity open(int resId) throws InterruptedException {
        return DeepLinkJobSupport.open("zomato://restaurant/" + resId + "/hygiene", HygieneActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void auditedRestaurantShowsItsRatingAndValidity() throws Exception {
        HygieneActivity page = open(5001);
        String shown = JobTestSupport.waitForText(page, "Excellent");

        assertTrue(shown, shown.contains("Excellent"));
        assertTrue(shown, shown.contains("11 Mar 2019"));
        assertTrue(shown, shown.contains("SafeFood Audits"));
        // the audit's details stand in line with the sections above them, off the screen's edge
        View root = page.getWindow().getDecorView();
        int sectionLeft = left(JobTestSupport.reach(root, "What is the hygiene rating?"));
        View details = JobTestSupport.reach(root, "Audit details");
        assertNotNull(shown, details);
        assertEquals(sectionLeft, left(details));
        assertEquals(left(details), left(JobTestSupport.reach(root, "Food handling")));
    }

    /** Where the view's text starts on the screen. */
    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0] + ((TextView) view).getTotalPaddingLeft();
    }

    @Test
    public void restaurantWithoutAuditShowsTheRetryView() throws Exception {
        String shown = JobTestSupport.waitForText(open(5003), "Try again");

        assertTrue(shown, shown.contains("Try again"));
        assertFalse(shown, shown.contains("Valid till"));
    }
}
