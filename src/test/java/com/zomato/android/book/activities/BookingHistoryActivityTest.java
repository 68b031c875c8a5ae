package com.zomato.android.book.activities;

import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.shownTexts;
import static com.library.zomato.ordering.JobTestSupport.tap;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zomato.android.book.BookingTestApp;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/**
 * Job 29, the diner's table bookings: the history screen lists the signed-in diner's bookings from
 * the stand-in server, and a booking opens its summary, which shows the booking's details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BookingTestApp.class)
public class BookingHistoryActivityTest {

    @Before
    public void reset() {
        StubServer.reset();
    }

    @Test
    public void listsTheBookingsAndABookingOpensItsSummary() throws Exception {
        final BookingHistoryActivity history = Robolectric.buildActivity(BookingHistoryActivity.class,
                new Intent(RuntimeEnvironment.application, BookingHistoryActivity.class)).setup().visible().get();
        final View root = history.getWindow().getDecorView();
        tap(root, "Saffron Court");

        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(NitroBookingSummaryActivity.class.getName(), opened.getComponent().getClassName());
        final NitroBookingSummaryActivity summary =
                Robolectric.buildActivity(NitroBookingSummaryActivity.class, opened).setup().visible().get();
        final View summaryRoot = summary.getWindow().getDecorView();
        assertTrue(waitUntil(() -> find(summaryRoot, "Window seat please") != null));
        List<String> shown = shownTexts(summaryRoot);
        assertTrue(shown.toString(), shown.contains("Asha Rao"));
    }
}
