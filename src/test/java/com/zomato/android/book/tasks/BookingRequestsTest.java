/*
 * Submits a BookingTrackingRequest for restaurant 5001 two days ahead against StubServer and waits
 * on its listener. It checks the parsed availability and the copy saved in BookingPrefs under
 * "date_" plus the date, then checks that clearSavedDates removes that copy. The server is reset
 * before each test.
 */
package com.zomato.android.book.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.library.zomato.ordering.JobTestSupport;
import com.zomato.android.book.json.ResponseParser;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.util.BookingPrefs;
import com.zomato.android.book.util.DateFormatter;
import com.zomato.zdatakit.interfaces.LifecycleListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.concurrent.Callable;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BookingRequestsTest {

    /** Hears one request: its answer, or that it failed. */
    private static class Heard implements LifecycleListener {
        Object answer;
        boolean stopped;

        @Override
        public void onStart() {
        }

        @Override
        public void onUpdate(Object obj) {
            answer = obj;
        }

        @Override
        public void onStop() {
            stopped = true;
        }

        Callable<Boolean> done() {
            return () -> answer != null || stopped;
        }
    }

    /**
     * Set per test instance as dd/MM/yyyy two days after the run date, so the requested day is
     * always ahead of the clock.
     */
    private final String date = inTwoDays();

    private static String inTwoDays() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 2);
        return DateFormatter.formatDate("dd/MM/yyyy", day.getTime());
    }

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    @Test
    public void aDatesAvailabilityIsKeptUntilTheSavedDatesAreCleared() throws Exception {
        Heard heard = new Heard();
        BookingTrackingRequest request = new BookingTrackingRequest();
        request.setRestaurantId("5001");
        request.setDate(date);
        request.setCallback(heard);
        request.submit();
        assertTrue(JobTestSupport.waitUntil(heard.done()));

        CheckAvailabilityResponse response = (CheckAvailabilityResponse) heard.answer;
        assertEquals("success", response.getStatus());
        assertEquals(10, response.getPartyslots().size());
        // The saved text is parsed again with the same parser, to show the stored copy holds all
        // 10 party slots.
        CheckAvailabilityResponse kept = ResponseParser.parseAvailabilityText(BookingPrefs.getString("date_" + date, ""));
        assertEquals(10, kept.getPartyslots().size());

        BookingPrefs.clearSavedDates();
        // Once cleared, the lookup falls back to the "" default.
        assertEquals("", BookingPrefs.getString("date_" + date, ""));
    }
}
