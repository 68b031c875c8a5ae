package com.zomato.android.book.nitro.summary.view;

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

import com.google.gson.JsonObject;
import com.zomato.android.book.BookingTestApp;
import com.zomato.android.book.activities.PopupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Data;
import stubserver.StubServer;

/**
 * Job 29, cancelling a booking: the summary offers the cancel action while the server says the
 * booking can be cancelled; the reasons popup asks why, and the summary cancels with the reason
 * picked and then shows the booking cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BookingTestApp.class)
public class NitroBookingSummaryActivityTest {

    @Before
    public void reset() {
        StubServer.reset();
    }

    @Test
    public void cancelsWithTheReasonPickedInThePopup() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.application, NitroBookingSummaryActivity.class)
                .putExtra("order_id", "80001").putExtra("booking_source", "MEDIO");
        final NitroBookingSummaryActivity summary =
                Robolectric.buildActivity(NitroBookingSummaryActivity.class, open).setup().visible().get();
        final View root = summary.getWindow().getDecorView();
        tap(root, "Cancel booking");

        ShadowActivity.IntentForResult asked = shadowOf(summary).getNextStartedActivityForResult();
        assertEquals(PopupActivity.class.getName(), asked.intent.getComponent().getClassName());
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, asked.intent).setup().visible().get();
        View popupRoot = popup.getWindow().getDecorView();
        tap(popupRoot, "Booked elsewhere");
        tap(popupRoot, "Cancel booking");
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());

        shadowOf(summary).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(popup).getResultIntent());
        assertTrue(waitUntil(() -> find(root, "Cancelled: Booked elsewhere") != null));
        JsonObject booking = Data.find(Data.table("booking/bookings.json", "bookings"), "order_id", "80001");
        assertNotNull(booking);
        assertEquals("Cancelled", booking.get("status").getAsString());
    }
}
