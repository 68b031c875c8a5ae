package com.application.zomato.search.events;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.application.zomato.newRestaurant.view.SinglePostPage;
import com.library.zomato.ordering.JobTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Events nearby: the events link lists today's events from the stand-in server with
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

    /** An event tapped in the list opens its post page, with the event as the server lists it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anEventTappedOpensItsPost() throws Exception {
        EventListActivity page = DeepLinkJobSupport.open("zomato://events", EventListActivity.class);
        JobTestSupport.waitForText(page, "Saffron Sundays Brunch");
        JobTestSupport.touch(page.getWindow().getDecorView(), "Saffron Sundays Brunch");
        // a debounced tap is passed on after a delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        SinglePostPage post = DeepLinkJobSupport.started(SinglePostPage.class, "the event's row");
        String shown = JobTestSupport.waitForText(post, "A long brunch with live music");

        assertTrue(shown, shown.contains("A long brunch with live music"));
        assertTrue(shown, shown.contains("11:00 AM - 3:00 PM"));
        assertTrue(shown, !shown.contains("Something went wrong"));
    }

    /** An event collection's tile (its picture, whole, atop the list), tapped, opens the collection's page: its name and its events of the days ahead. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCollectionTileOpensItsEvents() throws Exception {
        EventListActivity page = DeepLinkJobSupport.open("zomato://events", EventListActivity.class);
        JobTestSupport.waitForText(page, "Saffron Sundays Brunch");
        // the list's first row is the collections' rail: Weekend Plans, then Evenings Out
        RecyclerView list = JobTestSupport.find(page.getWindow().getDecorView(), RecyclerView.class);
        RecyclerView rail = JobTestSupport.find(list.getChildAt(0), RecyclerView.class);
        assertTrue("no collection tile shows", JobTestSupport.waitUntil(() -> rail.getChildCount() > 0
                && JobTestSupport.picture((ImageView) rail.getChildAt(0)) != null && rail.getChildAt(0).getHeight() > 0));
        ImageView tile = (ImageView) rail.getChildAt(0);
        // the tile shows whole, inside its rail
        assertTrue(tile.getWidth() + "x" + tile.getHeight() + " to " + tile.getBottom() + " in " + rail.getHeight(),
                tile.getWidth() > 0 && tile.getHeight() >= 48 && tile.getBottom() <= rail.getHeight());
        JobTestSupport.touch(tile);
        // a debounced tap is passed on after a delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        EventListActivity collection = DeepLinkJobSupport.openStartedLink("events", "the tile opened no link", EventListActivity.class);
        String shown = JobTestSupport.waitForText(collection, "Old Town Bake Sale");

        assertTrue(shown, shown.contains("Saffron Sundays Brunch") && shown.contains("Dosa Making Workshop"));
        assertTrue(shown, !shown.contains("Lakeside Jazz Nights"));
        // the page is titled with the collection's name
        assertTrue(shown, JobTestSupport.find(collection.findViewById(R.id.toolbar), "Weekend Plans") != null);
    }
}
