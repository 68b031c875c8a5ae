package com.zomato.android.book.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zomato.android.book.BookingTestApp;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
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
        BookingTestApp.waitFor(() -> BookingTestApp.find(root, "Saffron Court") != null);

        TextView row = BookingTestApp.find(root, "Saffron Court");
        assertNotNull(texts(root).toString(), row);
        View clickable = row;
        while (!clickable.hasOnClickListeners()) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(NitroBookingSummaryActivity.class.getName(), opened.getComponent().getClassName());
        final NitroBookingSummaryActivity summary =
                Robolectric.buildActivity(NitroBookingSummaryActivity.class, opened).setup().visible().get();
        final View summaryRoot = summary.getWindow().getDecorView();
        BookingTestApp.waitFor(() -> BookingTestApp.find(summaryRoot, "Window seat please") != null);
        List<String> shown = texts(summaryRoot);
        assertTrue(shown.toString(), shown.contains("Asha Rao"));
    }


    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
