/*
 * Each test signs in through DeepLinkJobSupport.signedInAt(101), against the server that
 * StubServer starts once for the class. Robolectric only records the activities a screen starts,
 * so each next screen is built from its recorded Intent with buildActivity. Answers to
 * startActivityForResult are handed back with receiveResult, and the main looper is then idled so
 * the opener can act on them. openSaffronCourtsSummary is shared by the two tests that begin on
 * the same booking.
 */
package com.zomato.android.book.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.application.zomato.DeepLinkJobSupport;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Data;
import stubserver.StubServer;

/**
 * The diner's table bookings: the bookings link opens the history, which lists the
 * signed-in diner's bookings from the stand-in server; a booking opens its summary with its
 * details, and the diner cancels it with a reason picked in the reasons popup; the summary then
 * shows it cancelled and the server keeps it so.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingHistoryActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
    }

    @Test
    public void theBookingsLinkListsTheBookingsAndOneIsCancelledWithAReason() throws Exception {
        BookingHistoryActivity history = DeepLinkJobSupport.open("zomato://tr_history", BookingHistoryActivity.class);
        // waitForText returns the text shown, so the second restaurant is checked in the same
        // snapshot.
        String shown = JobTestSupport.waitForText(history, "Lakeview Bistro");
        assertTrue(shown, shown.contains("Saffron Court"));
        JobTestSupport.touch(history.getWindow().getDecorView(), "Saffron Court");

        // The tap only records an Intent; its component name confirms that the summary screen was
        // the one asked for.
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(NitroBookingSummaryActivity.class.getName(), opened.getComponent().getClassName());
        // visible() attaches the window so that touches land on laid-out views.
        NitroBookingSummaryActivity summary =
                Robolectric.buildActivity(NitroBookingSummaryActivity.class, opened).setup().visible().get();
        shown = JobTestSupport.waitForText(summary, "Window seat please");
        assertTrue(shown, shown.contains("Asha Rao"));
        View root = summary.getWindow().getDecorView();
        JobTestSupport.touch(root, "Cancel booking");

        // Cancel asks for a result, so the request is read from getNextStartedActivityForResult,
        // which keeps the Intent needed to deliver the answer.
        ShadowActivity.IntentForResult asked = shadowOf(summary).getNextStartedActivityForResult();
        assertEquals(PopupActivity.class.getName(), asked.intent.getComponent().getClassName());
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, asked.intent).setup().visible().get();
        View popupRoot = popup.getWindow().getDecorView();
        // The popup's confirm button has the same label as the summary's cancel button, so the
        // touch is limited to the popup's own root.
        JobTestSupport.touch(popupRoot, "Booked elsewhere");
        JobTestSupport.touch(popupRoot, "Cancel booking");
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        // receiveResult matches the answer to the request by its Intent. Idling the main looper
        // lets the summary act on it before its text is read.
        shadowOf(summary).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(popup).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        shown = JobTestSupport.waitForText(summary, "Cancelled: Booked elsewhere");
        assertTrue(shown, shown.contains("Cancelled: Booked elsewhere"));
        // Checks order 80001 in the server's bookings table, so the cancellation must reach the
        // server and not only the screen.
        assertEquals("Cancelled", Data.find(Data.table("booking/bookings.json", "bookings"), "order_id", "80001")
                .get("status").getAsString());
    }

    /**
     * Confirming without touching any reason must still finish the popup, and the result carries
     * reason_id "1".
     */
    @Test
    public void theFirstReasonShownPickedCancelsAsItIs() throws Exception {
        NitroBookingSummaryActivity summary = openSaffronCourtsSummary();
        JobTestSupport.waitForText(summary, "Window seat please");
        JobTestSupport.touch(summary.getWindow().getDecorView(), "Cancel booking");

        Intent asked = shadowOf(summary).getNextStartedActivityForResult().intent;
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, asked).setup().visible().get();
        JobTestSupport.touch(popup.getWindow().getDecorView(), "Cancel booking");
        assertTrue(popup.isFinishing());
        assertEquals("1", shadowOf(popup).getResultIntent().getStringExtra("reason_id"));
    }

    @Test
    public void aBookingBeyondTheDatesOfferedIsModifiedFromItsSummary() throws Exception {
        NitroBookingSummaryActivity summary = openSaffronCourtsSummary();
        JobTestSupport.waitForText(summary, "Modify booking");
        JobTestSupport.touch(summary.getWindow().getDecorView(), "Modify booking");

        // Modify asks for a result; the availability screen built from that request must offer
        // both the Today and Tomorrow choices.
        Intent asked = shadowOf(summary).getNextStartedActivityForResult().intent;
        CheckAvailabilityActivity modify = Robolectric.buildActivity(CheckAvailabilityActivity.class, asked).setup().visible().get();
        String shown = JobTestSupport.waitForText(modify, "Today");
        assertTrue(shown, shown.contains("Tomorrow"));
    }

    /**
     * The history opened by the link is used only for its Intent. A second instance is built under
     * an ActivityController, which open does not return, so that it can be recreated. After
     * recreate the same restaurant must show again.
     */
    @Test
    public void theBookingsAreListedAgainWhenTheScreenIsRecreated() throws Exception {
        Intent opened = DeepLinkJobSupport.open("zomato://tr_history", BookingHistoryActivity.class).getIntent();
        ActivityController<BookingHistoryActivity> history =
                Robolectric.buildActivity(BookingHistoryActivity.class, opened).setup().visible();
        JobTestSupport.waitForText(history.get(), "Lakeview Bistro");
        history.recreate().visible();
        String shown = JobTestSupport.waitForText(history.get(), "Lakeview Bistro");
        assertTrue(shown, shown.contains("Lakeview Bistro"));
    }

    /** The bookings link, then a tap on Saffron Court's booking: its summary. */
    private static NitroBookingSummaryActivity openSaffronCourtsSummary() throws Exception {
        BookingHistoryActivity history = DeepLinkJobSupport.open("zomato://tr_history", BookingHistoryActivity.class);
        JobTestSupport.waitForText(history, "Saffron Court");
        JobTestSupport.touch(history.getWindow().getDecorView(), "Saffron Court");
        // The recorded Intent is built straight away; unlike the first test, its component is not
        // checked here.
        return Robolectric.buildActivity(NitroBookingSummaryActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().visible().get();
    }
}
