package com.application.zomato.search.events;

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
 * Job 35, events nearby: the events link lists today's events from the stand-in server with
 * their restaurants.
 */
@RunWith(RobolectricTestRunner.class)
public class EventListJobTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void standAtMarketSquare() throws Exception {
        DeepLinkJobSupport.standAt(101);
    }

    @Test
    public void eventsLinkListsTodaysEvents() throws Exception {
        EventListActivity page = DeepLinkJobSupport.open("zomato://events", EventListActivity.class);
        String shown = JobTestSupport.waitForText(page, "Saffron Sundays Brunch");

        assertTrue(shown, shown.contains("Saffron Sundays Brunch"));
    }
}
