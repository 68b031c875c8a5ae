/*
 * Fetches a restaurant's JSON over HTTP from the StubServer and parses it with Gson into
 * RestaurantDetails. It packs that into a details bundle and opens BrunchAndBuffetDetailsActivity
 * through Robolectric, then collects every text on screen. Each test first calls restaurant, then
 * open, then checks the collected texts; the buffet flag picks which of the restaurant's offers
 * the page shows.
 */
package com.application.zomato.activities.brunchPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.application.zomato.newRestaurant.RestaurantBundleFactory;
import com.google.gson.Gson;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.restaurantkit.newRestaurant.model.RestaurantDetails;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import stubserver.StubServer;

/**
 * The buffet and brunch page: the restaurant's offers, read from the stand-in server's
 * restaurant answer, open the details page with one priced row per offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class BrunchAndBuffetDetailsActivityTest {

    /**
     * The path is appended directly to the base URL StubServer.start() returns, e.g. base +
     * "restaurant/5001/info".
     */
    private static RestaurantDetails restaurant(int id) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.start() + "restaurant/" + id + "/info").openConnection();
        // getInputStream throws an IOException on an error status, so a missing restaurant fails
        // the test here rather than parsing an empty body; the try-with-resources closes the
        // reader.
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new Gson().fromJson(reader, RestaurantDetails.class);
        }
    }

    /**
     * Builds the intent the page is started with: the bundle goes under the "BuffetBundle" key,
     * and the same restaurant gives the buffet page with true and the brunch page with false.
     */
    private static List<String> open(RestaurantDetails restaurant, boolean buffet) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrunchAndBuffetDetailsActivity.class)
                .putExtra("BuffetBundle", RestaurantBundleFactory.createDetailsBundle(restaurant, null, null, buffet));
        // setup() drives create, start and resume, so the views are laid out before their texts
        // are read.
        BrunchAndBuffetDetailsActivity page = Robolectric.buildActivity(BrunchAndBuffetDetailsActivity.class, intent).setup().get();
        // The checks below use List.contains, which compares whole strings with equals, so "$ 25 +
        // tax" must be the entire text of one view, not part of a longer one.
        return JobTestSupport.shownTexts(page.getWindow().getDecorView());
    }

    @Test
    public void buffetOffersAreListedWithTheirPrices() throws Exception {
        List<String> shown = open(restaurant(5001), true);
        assertTrue(shown.toString(), shown.contains("Saffron Court"));
        assertTrue(shown.toString(), shown.contains("Buffet"));
        assertTrue(shown.toString(), shown.contains("$ 25 + tax"));
        assertTrue(shown.toString(), shown.contains("$ 32"));
        assertTrue(shown.toString(), shown.contains("Dinner buffet, 7 to 11 PM, with live counters"));
    }

    @Test
    public void brunchShowsItsTitleTimingAndDescription() throws Exception {
        List<String> shown = open(restaurant(5001), false);
        assertTrue(shown.toString(), shown.contains("Sunday brunch"));
        assertTrue(shown.toString(), shown.contains("Sundays, 11 AM to 3 PM"));
        assertTrue(shown.toString(), shown.contains("Unlimited brunch with a live chaat counter"));
        assertTrue(shown.toString(), shown.contains("$ 39 + tax"));
    }

    @Test
    public void withoutOffersThePageShowsNoRows() throws Exception {
        List<String> shown = open(restaurant(5002), true);
        // Price rows are the only texts checked here that start with "$ ", so a count of zero
        // means restaurant 5002 produced no offer rows at all.
        assertEquals(0, shown.stream().filter(t -> t.startsWith("$ ")).count());
    }
}
