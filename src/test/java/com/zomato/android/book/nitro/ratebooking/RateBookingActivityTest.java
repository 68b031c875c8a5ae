/*
 * Opens the booking-rating deep link as signed-in user 101 and steps through the visit question, a
 * rating mark, a tag and Submit, then reads the saved booking back from the bookings.json table.
 * Each test uses its own order id, 80002 or 80001, so each reads back only its own record.
 * Submission counts as finished once the activity is finishing.
 */
package com.zomato.android.book.nitro.ratebooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.EditText;

import com.application.zomato.DeepLinkJobSupport;
import com.google.gson.JsonObject;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.android.book.R;
import com.zomato.ui.android.binding.RatingBinding;
import com.zomato.ui.android.rating.DeliveryRating;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Data;
import stubserver.StubServer;

/**
 * Rating a visit: the rating link opens the rating screen for a past booking; it asks
 * whether the diner went, then (yes) the rating and the tags of the rating picked; submitting
 * sends them, and the stand-in server keeps them on the booking.
 */
@RunWith(RobolectricTestRunner.class)
public class RateBookingActivityTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class; both tests read what it stored.
        StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so each link opens with user 101 signed in.
        DeepLinkJobSupport.signedInAt(101);
    }

    @Test
    public void theRatingLinkAsksTheVisitThenTheRatingAndItsTagsAndTheServerKeepsThem() throws Exception {
        // The link carries didVisit=0, and the test expects the screen to open on the visit
        // question.
        RateBookingActivity screen = DeepLinkJobSupport.open(
                "zomato://bookingRating?order_id=80002&isBookingTypeMedio=1&didVisit=0", RateBookingActivity.class);
        View root = screen.getWindow().getDecorView();
        String shown = JobTestSupport.waitForText(screen, "Did you visit the restaurant?");
        // Until Yes is tapped, only the visit question may show, not the rating prompt.
        assertFalse(shown, shown.contains("Rate your experience"));

        JobTestSupport.touch(root, "Yes");
        shown = JobTestSupport.shownText(screen);
        assertTrue(shown, shown.contains("Rate your experience"));
        assertFalse(shown, shown.contains("Did you visit the restaurant?"));

        // before a rating the marks show, each with a size to tap
        View mark = JobTestSupport.find(root, DeliveryRating.class).findViewById(R.id.block4);
        // Checked before tapping, so a layout that leaves the mark hidden or zero-sized fails with
        // this message rather than as a missed tap.
        assertTrue("the mark is shown with a size", mark.isShown() && mark.getWidth() > 0 && mark.getHeight() > 0);
        JobTestSupport.touch(mark);
        JobTestSupport.touch(root, "Table was ready");
        JobTestSupport.touch(root, "Submit");

        // waitUntil polls this condition; finishing is taken as the submit having completed.
        assertTrue(JobTestSupport.waitUntil(screen::isFinishing));
        JsonObject kept = Data.find(Data.table("booking/bookings.json", "bookings"), "order_id", "80002");
        // Tapping block4 is expected to store rating 4, and the "Table was ready" tag is expected
        // to store the reason id string "141".
        assertEquals(4, kept.get("rating").getAsInt());
        assertEquals("141", kept.get("rating_reason_ids").getAsString());
    }

    @Test
    public void theWordsTypedWithTheRatingAreSent() throws Exception {
        RateBookingActivity screen = DeepLinkJobSupport.open(
                "zomato://bookingRating?order_id=80001&isBookingTypeMedio=1&didVisit=0", RateBookingActivity.class);
        View root = screen.getWindow().getDecorView();
        JobTestSupport.waitForText(screen, "Did you visit the restaurant?");
        JobTestSupport.touch(root, "Yes");
        DeliveryRating stars = JobTestSupport.find(root, DeliveryRating.class);
        JobTestSupport.touch(stars.findViewById(R.id.block4));
        JobTestSupport.touch(root, "Table was ready");
        // the rating's own text field
        EditText review = DataBindingUtil.<RatingBinding>findBinding(stars).review;
        // The field is touched first, as a user would, before its text is set.
        JobTestSupport.touch(review);
        review.setText("Lovely window table");
        JobTestSupport.touch(root, "Submit");

        assertTrue(JobTestSupport.waitUntil(screen::isFinishing));
        JsonObject kept = Data.find(Data.table("booking/bookings.json", "bookings"), "order_id", "80001");
        // The typed words must be stored unchanged under review_text.
        assertEquals("Lovely window table", kept.get("review_text").getAsString());
    }
}
