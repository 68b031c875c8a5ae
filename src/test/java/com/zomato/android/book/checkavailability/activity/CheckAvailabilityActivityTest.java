package com.zomato.android.book.checkavailability.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.search.SearchRestaurantListActivity;
import com.google.gson.JsonObject;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.android.book.R;
import com.zomato.android.book.activities.AddBookingDetails;
import com.zomato.android.book.checkavailability.diningpref.DiningPrefActivity;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.android.book.verification.BookPhoneVerificationActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Data;
import stubserver.StubServer;

/**
 * Booking a table: the restaurant's book link opens its page, which opens check
 * availability with the open dates, party sizes and times from the stand-in server. The diner
 * picks a time and a seating preference, changes the phone of their details to one they verify
 * with the code sent to it, and confirms; the server keeps the booking and the summary shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckAvailabilityActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
    }

    private TimeZone zone;

    @After
    public void restoreZone() {
        if (zone != null) TimeZone.setDefault(zone);
    }

    @Test
    public void theBookLinkBooksATableForANewDiner() throws Exception {
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://restaurant/5001/book", TabbedRestaurantActivity.class);
        CheckAvailabilityActivity check = next(page, CheckAvailabilityActivity.class).get();
        View root = check.getWindow().getDecorView();
        // tomorrow, so that the time is still ahead whenever the test runs
        JobTestSupport.touch(root, "Tomorrow");
        JobTestSupport.touch(root, "2");
        JobTestSupport.touch(root, "1:00 PM");

        JobTestSupport.waitForText(check, "Seating preferences");
        clearOfTheButton(root, root.findViewById(R.id.dining_pref_layout));
        JobTestSupport.touch(root.findViewById(R.id.dining_pref_layout), "Edit");
        Opened<DiningPrefActivity> pref = next(check, DiningPrefActivity.class);
        View prefRoot = pref.get().getWindow().getDecorView();
        String asked = JobTestSupport.waitForText(pref.get(), "Outdoors");
        assertTrue(asked, asked.contains("Where would you like to sit?"));
        JobTestSupport.touch(prefRoot, "Outdoors");
        JobTestSupport.touch(prefRoot, "Non-smoking");
        JobTestSupport.touch(prefRoot, "Done");
        pref.answer(check);
        JobTestSupport.waitForText(check, "Outdoors, Non-smoking");

        // a special request, then the diner's details: from their account, booked under another phone
        ((com.zomato.ui.android.nitro.editText.ZEditTextFinal) root.findViewById(R.id.request_et))
                .setText("Birthday dinner, a quiet corner");
        String shown = JobTestSupport.waitForText(check, "Asha Rao, +1 555 0101");
        assertTrue(shown, shown.contains("asha@example.com"));
        JobTestSupport.touch(root.findViewById(R.id.personal_details_layout), "Edit");
        Opened<AddBookingDetails> details = next(check, AddBookingDetails.class);
        AddBookingDetails form = details.get();
        JobTestSupport.touch(form.findViewById(R.id.phone_section_dummy_view));

        Opened<BookPhoneVerificationActivity> verification = next(form, BookPhoneVerificationActivity.class);
        View verifyRoot = verification.get().getWindow().getDecorView();
        ((EditText) verifyRoot.findViewById(R.id.verification_phone)).setText("5550199");
        JobTestSupport.touch(verifyRoot, "Send code");
        JobTestSupport.waitForText(verification.get(), "Enter the code we sent to 5550199");
        JsonObject sent = Data.find(Data.table("booking/bookings.json", "codes"), "phone", "5550199");
        assertNotNull(sent);
        ((EditText) verifyRoot.findViewById(R.id.verification_code)).setText(sent.get("code").getAsString());
        JobTestSupport.touch(verifyRoot, "Verify");
        JobTestSupport.waitUntil(() -> verification.get().isFinishing());
        verification.answer(form);
        // the verified phone keeps its country code
        assertEquals("+1", ((com.zomato.ui.android.nitro.editText.ZEditTextFinal) form.findViewById(R.id.tv_isd_code)).getText());
        JobTestSupport.touch(form.getWindow().getDecorView(), "Save changes");
        assertTrue(form.isFinishing());
        details.answer(check);

        JobTestSupport.waitForText(check, "Asha Rao, 5550199");
        JobTestSupport.touch(root, "Confirm booking");
        NitroBookingSummaryActivity summary = next(check, NitroBookingSummaryActivity.class).get();
        shown = JobTestSupport.waitForText(summary, "Saffron Court");
        JsonObject made = Data.find(Data.where(Data.table("booking/bookings.json", "bookings"), "user_id", "1001"),
                "date", LocalDate.now().plusDays(1).toString());
        assertNotNull(made);
        assertEquals(5001, made.get("res_id").getAsInt());
        assertEquals(2, made.get("party_size").getAsInt());
        assertEquals("13:00:00", made.get("time").getAsString());
        assertEquals("5550199", made.get("diner_phone").getAsString());
        assertEquals("Outdoors, Non-smoking", made.get("booking_preferences").getAsString());
        assertEquals("Birthday dinner, a quiet corner", made.get("notes").getAsString());
        assertEquals("1", made.get("diner_country_code_numeric").getAsString());
        assertTrue(shown, shown.contains("Outdoors, Non-smoking"));
    }

    /** The code checked with no network: the verification screen says so. */
    @Test
    public void aCodeCheckedOfflineSaysThereIsNoInternet() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookPhoneVerificationActivity.class)
                .putExtra("phone_number", "5550199");
        BookPhoneVerificationActivity verification = Robolectric.buildActivity(BookPhoneVerificationActivity.class, intent)
                .setup().visible().get();
        View root = verification.getWindow().getDecorView();
        JobTestSupport.touch(root, "Send code");
        JobTestSupport.waitForText(verification, "Enter the code we sent to 5550199");
        shadowOf((ConnectivityManager) verification.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((EditText) root.findViewById(R.id.verification_code)).setText("1234");
        JobTestSupport.touch(root, "Verify");
        String shown = JobTestSupport.waitForText(verification, "No internet connection");
        assertTrue(shown, shown.contains("No internet connection"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTableFinderLinkListsTheRestaurantsThatTakeBookingsForTheTimePicked() throws Exception {
        // midday where the test runs (the finder offers today's times still ahead), whatever the hour here
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(23 - LocalTime.now(ZoneOffset.UTC).getHour(), 24) - 11)));
        CheckAvailabilityActivity finder = DeepLinkJobSupport.open("zomato://tablefinder", CheckAvailabilityActivity.class);
        View root = finder.getWindow().getDecorView();
        JobTestSupport.waitForText(finder, "Tomorrow");
        JobTestSupport.touch(root, "Tomorrow");
        JobTestSupport.touch(root, "4");
        JobTestSupport.touch(root, "8:00 PM");
        // the date and time buttons show their words whole at phone size
        assertEquals(1, ((TextView) JobTestSupport.find(root, "Tomorrow")).getLineCount());
        assertEquals(1, ((TextView) JobTestSupport.find(root, "8:00 PM")).getLineCount());
        // the finder's own availability answer (res_id 0) enables Next; no error state
        JobTestSupport.waitUntil(() -> JobTestSupport.shownText(finder).contains("Something went wrong"), 2000);
        String shown = JobTestSupport.shownText(finder);
        assertFalse(shown, shown.contains("Something went wrong"));
        View next = JobTestSupport.find(root, "Next");
        while (!next.hasOnClickListeners()) {
            next = (View) next.getParent();
        }
        assertTrue(next.isEnabled());
        JobTestSupport.touch(root, "Next");

        SearchRestaurantListActivity list = next(finder, SearchRestaurantListActivity.class).get();
        shown = JobTestSupport.waitForText(list, "Saffron Court");
        assertFalse(shown, shown.contains("Dosa Corner"));
        // each place lists its free times around the time asked, for tomorrow and four guests
        assertTrue(shown, shown.contains("7:00 PM\n7:30 PM\n8:00 PM\n8:30 PM\n9:00 PM"));
        // the place's row, away from its times, opens the place's page
        JobTestSupport.touch(list.getWindow().getDecorView(), "Saffron Court");
        // the row's tap comes through a short delay
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Opened<TabbedRestaurantActivity> page = next(list, TabbedRestaurantActivity.class);
        assertEquals(5001, page.intent.getBundleExtra("Init").getInt("res_id"));
        assertTrue(JobTestSupport.waitForText(page.get(), "Saffron Court").contains("Saffron Court"));
        // Saffron Court's 8:00 PM opens its booking at tomorrow, four guests and that time
        JobTestSupport.touch(list.getWindow().getDecorView(), "8:00 PM");
        CheckAvailabilityActivity booking = next(list, CheckAvailabilityActivity.class).get();
        View picks = booking.getWindow().getDecorView();
        JobTestSupport.waitForText(booking, "Seating preferences");
        assertEquals("Saffron Court", ((com.zomato.zdatakit.restaurantModals.Restaurant2) booking.getIntent().getSerializableExtra("res")).getName());
        for (String pick : new String[] {"Tomorrow", "4", "8:00 PM"}) {
            assertEquals(pick + " is picked", Color.WHITE, ((TextView) JobTestSupport.find(picks, pick)).getCurrentTextColor());
        }
        // the list's end, scrolled to, says what is true under places that offer times
        ListView rows = list.findViewById(R.id.rest_list);
        rows.setSelection(rows.getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shown = JobTestSupport.shownText(list);
        assertTrue(shown, shown.contains("No more tables to book\nTry another date, time or party size to see more places"));
        // the head row's Change, beside the finder's choices, a finger's size, goes back to the finder, its choices kept
        View change = JobTestSupport.find(list.getWindow().getDecorView(), "Change");
        assertNotNull(shown, change);
        while (!change.hasOnClickListeners()) {
            change = (View) change.getParent();
        }
        assertTrue(JobTestSupport.shownText((View) change.getParent()), JobTestSupport.shownText((View) change.getParent()).contains(", 4 guests, 8:00 PM"));
        float dp = list.getResources().getDisplayMetrics().density;
        assertTrue(change.getWidth() + "x" + change.getHeight(), change.getWidth() >= 48 * dp && change.getHeight() >= 48 * dp);
        JobTestSupport.touch(list.getWindow().getDecorView(), "Change");
        assertTrue(list.isFinishing());
        assertFalse(finder.isFinishing());
        for (String pick : new String[] {"Tomorrow", "4", "8:00 PM"}) {
            assertEquals(pick + " is still picked", Color.WHITE, ((TextView) JobTestSupport.find(root, pick)).getCurrentTextColor());
        }
    }

    /**
     * Swipes the page up, as a finger does, until the row stands clear of the button that floats
     * over the page's foot (the page's end scrolls up past it).
     */
    private static void clearOfTheButton(View root, View row) {
        View page = root.findViewById(R.id.scroll_view);
        View button = root.findViewById(R.id.button_next);
        for (int i = 0; i < 5 && windowY(row) + row.getHeight() > windowY(button); i++) {
            float x = page.getWidth() / 2f;
            float y = page.getTop() + page.getHeight() / 2f;
            JobTestSupport.drag(page, x, y, x, y - 100 * page.getResources().getDisplayMetrics().density);
        }
        assertTrue("the row stands clear of the button", windowY(row) + row.getHeight() <= windowY(button));
    }

    private static int windowY(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** A screen another one opened, started; answer hands its result back to the opener. */
    private static final class Opened<T extends Activity> {
        final Intent intent;
        final T activity;

        Opened(Intent intent, T activity) {
            this.intent = intent;
            this.activity = activity;
        }

        T get() {
            return activity;
        }

        void answer(Activity opener) {
            ShadowActivity screen = shadowOf(activity);
            shadowOf(opener).receiveResult(intent, screen.getResultCode(), screen.getResultIntent());
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the opener to start a screen of the class, and starts it. */
    private static <T extends Activity> Opened<T> next(Activity opener, Class<T> screen) throws Exception {
        Intent[] found = new Intent[1];
        JobTestSupport.waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(opener).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        assertNotNull(opener.getClass().getSimpleName() + " opened no " + screen.getSimpleName(), found[0]);
        return new Opened<>(found[0], Robolectric.buildActivity(screen, found[0]).setup().visible().get());
    }
}
