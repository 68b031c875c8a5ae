package com.application.zomato.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.application.zomato.DeepLinkJobSupport;
import com.library.zomato.ordering.JobTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 6, dining search: a search link lists the restaurants that match the query, from the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void standAtMarketSquare() throws Exception {
        DeepLinkJobSupport.standAt(101);
    }

    @Test
    public void searchLinkListsTheMatchingRestaurants() throws Exception {
        SearchRestaurantListActivity page = DeepLinkJobSupport.open("zomato://search?q=dosa", SearchRestaurantListActivity.class);
        String shown = JobTestSupport.waitForText(page, "Dosa Corner");

        assertTrue(shown, shown.contains("Dosa Corner"));
        assertFalse(shown, shown.contains("Burger Barn"));
    }
}
