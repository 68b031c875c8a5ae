package com.zomato.android.book.checkavailability.activity;

import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.tap;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zomato.android.book.BookingTestApp;
import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.android.book.util.BookingNavigator;
import com.zomato.android.book.util.BookingPrefs;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Data;
import stubserver.StubServer;

/**
 * Job 28, booking a table: the restaurant page opens check-availability, which shows the
 * restaurant's open dates, party sizes and times from the stand-in server; the diner picks a
 * party size and a time and confirms, and the booking is made for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BookingTestApp.class)
public class CheckAvailabilityActivityTest {

    @Before
    public void reset() {
        StubServer.reset();
    }

    @Test
    public void picksAPartySizeAndATimeAndBooks() throws Exception {
        // a returning diner: the details the guest-details screen saved last time
        BookingPrefs.putString("book_user_name", "Asha Rao");
        BookingPrefs.putString("book_user_email", "asha@example.com");
        BookingPrefs.putString("book_user_phone", "5550101");
        BookingPrefs.putBoolean("book_user_phone_verified", true);
        Activity restaurantPage = Robolectric.buildActivity(Activity.class).setup().get();
        Restaurant2 restaurant = new Restaurant2();
        restaurant.setId(5001);
        restaurant.setName("Saffron Court");
        restaurant.setMedioSupport(true);
        BookingNavigator.openCheckAvailability(restaurantPage, restaurant, "res_page");
        Intent opened = shadowOf(restaurantPage).getNextStartedActivity();
        final CheckAvailabilityActivity activity =
                Robolectric.buildActivity(CheckAvailabilityActivity.class, opened).setup().visible().get();
        final View root = activity.getWindow().getDecorView();
        // tomorrow, so that the time is still ahead whenever the test runs
        tap(root, "Tomorrow");
        assertTrue(waitUntil(() -> find(root, "1:00 PM") != null));
        tap(root, "2");
        tap(root, "1:00 PM");
        tap(root, "Confirm booking");
        assertTrue(waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));

        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(NitroBookingSummaryActivity.class.getName(), summary.getComponent().getClassName());
        String orderId = ((AddBookingResponse) summary.getSerializableExtra("response")).getBookingDetails().getOrderId();
        JsonObject made = null;
        for (JsonElement booking : Data.table("booking/bookings.json", "bookings")) {
            if (booking.getAsJsonObject().get("order_id").getAsString().equals(orderId)) {
                made = booking.getAsJsonObject();
            }
        }
        assertNotNull(orderId, made);
        assertEquals(1001, made.get("user_id").getAsInt());
        assertEquals(5001, made.get("res_id").getAsInt());
        assertEquals(2, made.get("party_size").getAsInt());
        assertEquals("13:00:00", made.get("time").getAsString());
        assertEquals(LocalDate.now().plusDays(1).toString(), made.get("date").getAsString());
    }

}
