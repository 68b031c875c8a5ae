package com.library.zomato.ordering.hygiene.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.library.zomato.ordering.JobTestSupport;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Job 14, hygiene rating: the hygiene screen (as the deep link opens it with a restaurant id)
 * fetches the restaurant's audit from the stand-in server and shows its rating and validity; a
 * restaurant without an audit shows the retry view and no rating.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class HygieneJobTest {

    @Before
    public void setUp() {
        StubServer.reset();
    }

    private ActivityController<HygieneActivity> open(int resId) {
        return Robolectric.buildActivity(HygieneActivity.class,
                HygieneActivity.getIntent(RuntimeEnvironment.application, resId)).setup();
    }

    @Test
    public void auditedRestaurantShowsItsRatingAndValidity() throws Exception {
        ActivityController<HygieneActivity> controller = open(5001);
        String shown = JobTestSupport.waitForText(controller.get(), "Excellent");

        assertTrue(shown, shown.contains("Excellent"));
        assertTrue(shown, shown.contains("11 Mar 2019"));
        assertTrue(shown, shown.contains("SafeFood Audits"));
    }

    @Test
    public void restaurantWithoutAuditShowsTheRetryView() throws Exception {
        ActivityController<HygieneActivity> controller = open(5003);
        String shown = JobTestSupport.waitForText(controller.get(), "Try again");

        assertTrue(shown, shown.contains("Try again"));
        assertFalse(shown, shown.contains("Valid till"));
    }
}
