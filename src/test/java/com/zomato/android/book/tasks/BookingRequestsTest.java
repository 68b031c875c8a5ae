package com.zomato.android.book.tasks;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zomato.android.book.BookingTestApp;
import com.zomato.android.book.json.ResponseParser;
import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.util.BookingPrefs;
import com.zomato.android.book.util.DateFormatter;
import com.zomato.zdatakit.interfaces.LifecycleListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.concurrent.Callable;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = BookingTestApp.class)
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

    private final String date = inTwoDays();

    private static String inTwoDays() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 2);
        return DateFormatter.formatDate("dd/MM/yyyy", day.getTime());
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
        assertTrue(waitUntil(heard.done()));

        CheckAvailabilityResponse response = (CheckAvailabilityResponse) heard.answer;
        assertEquals("success", response.getStatus());
        assertEquals(10, response.getPartyslots().size());
        CheckAvailabilityResponse kept = ResponseParser.parseAvailabilityText(BookingPrefs.getString("date_" + date, ""));
        assertEquals(10, kept.getPartyslots().size());

        BookingPrefs.clearSavedDates();
        assertEquals("", BookingPrefs.getString("date_" + date, ""));
    }

    private AddBookingResponse book() throws Exception {
        Heard heard = new Heard();
        BookingRequest request = new BookingRequest();
        request.setRestaurantId("5003");
        request.setDate(date);
        request.setTime("20:00:00");
        request.setPartySize("4");
        request.setFirstName("Asha");
        request.setLastName("Rao");
        request.setCallback(heard);
        request.submit();
        assertTrue(waitUntil(heard.done()));
        return (AddBookingResponse) heard.answer;
    }

    @Test
    public void aTimeTakesTwoBookingsAndTheThirdIsTurnedDown() throws Exception {
        AddBookingResponse first = book();
        assertEquals("success", first.getStatus());
        assertNotNull(first.getBookingDetails().getOrderId());
        assertEquals(4, first.getBookingDetails().getPartySize());
        assertEquals("Confirmed", first.getBookingDetails().getStatus());
        assertEquals("success", book().getStatus());

        AddBookingResponse third = book();
        assertEquals("failed", third.getStatus());
        assertTrue(third.getMessage().contains("taken"));
    }
}
