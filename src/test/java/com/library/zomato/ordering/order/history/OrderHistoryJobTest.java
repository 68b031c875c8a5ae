package com.library.zomato.ordering.order.history;

import static org.junit.Assert.assertTrue;

import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.AppPreferences;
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
 * Job 25, order history: the history screen lists the signed-in user's past orders from the
 * stand-in server, each with its restaurant and items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class OrderHistoryJobTest {

    @Before
    public void setUp() {
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
    }

    private ActivityController<OrderHistoryActivity> open(OrderHistoryType type) {
        return Robolectric.buildActivity(OrderHistoryActivity.class,
                OrderHistoryActivity.getStarterIntent(RuntimeEnvironment.application, type)).setup();
    }

    @Test
    public void allOrdersListsTheUsersPastOrders() throws Exception {
        ActivityController<OrderHistoryActivity> controller = open(OrderHistoryType.ALL);
        String shown = JobTestSupport.waitForText(controller.get(), "Saffron Court");

        assertTrue(shown, shown.contains("Saffron Court"));
        assertTrue(shown, shown.contains("Dosa Corner"));
        assertTrue(shown, shown.contains("2 x Masala Dosa, 2 x Filter Coffee"));
    }
}
