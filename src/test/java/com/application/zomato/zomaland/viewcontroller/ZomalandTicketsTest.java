/*
 * Checks the event screens reached by deep links against the StubServer: the tickets list and a
 * ticket's page, the shows page's food-zone card and title bar, and the empty state a guest sees.
 * Each test resets the server and places the app with standAt; the test that needs a signed-in
 * user writes its uid and token to AppPreferences itself. Screens that a screen starts are built
 * with Robolectric from the recorded intent. The list helper lays a RecyclerView out again before
 * it is read, and frame gives a view's rectangle in window pixels for the layout checks.
 */
package com.application.zomato.zomaland.viewcontroller;

import com.library.zomato.ordering.JobTestSupport;
import static com.library.zomato.ordering.JobTestSupport.shownTexts;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.application.zomato.activities.DeepLinkRouter;
import com.application.zomato.zomaland.tickets.TicketDetailArgs;
import com.zomato.commons.resources.AppPreferences;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * Event tickets: the tickets link (zomato://zltickets), routed by DeepLinkRouter, lists the
 * user's tickets from the stand-in server, and a ticket opens its page (QR code, date, venue with
 * directions).
 */
@RunWith(RobolectricTestRunner.class)
public class ZomalandTicketsTest {

    /**
     * Starts the server once for all tests of the class.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void start() throws Exception {
        // Each test resets the StubServer and places the app before it opens any screen; no
        // sign-in is written here.
        StubServer.reset();
        DeepLinkJobSupport.standAt(101);
    }

    /**
     * Looks the list up again and lays it out again, so its children are bound for where it is
     * scrolled; called inside polls, it reads fresh rows every time.
     */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        JobTestSupport.relayOut(rv);
        return rv;
    }

    @Test
    public void listsTheUsersTicketsAndOpensATicketWithItsQrCode() throws Exception {
        // Written before the link opens, so the list request goes out as user 1001 with its token.
        AppPreferences.putInt("uid", 1001);
        AppPreferences.putString("access_token", "token-1001");
        TicketsListActivity activity = DeepLinkJobSupport.open("zomato://zltickets", TicketsListActivity.class);
        // Polls until the server's answer has filled the adapter.
        waitUntil(() -> list(activity, R.id.tickets_list_rv).getAdapter().getItemCount() > 0);

        RecyclerView rv = list(activity, R.id.tickets_list_rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        // shownTexts splits the text into whole lines, so the event name must be a text of its
        // own, not part of a longer one.
        assertTrue(shownTexts(rv).toString(), shownTexts(rv).contains("Zomaland Springfield"));

        // Taps the middle of the first row; the list holds exactly one ticket, so it is that
        // ticket.
        JobTestSupport.touch(rv.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TicketActivity.class.getName(), next.getComponent().getClassName());
        // The ticket rides in the init_model extra as a serialized TicketDetailArgs, read back to
        // check its QR code.
        TicketDetailArgs args = (TicketDetailArgs) next.getSerializableExtra("init_model");
        assertEquals("ZL-77-9001", args.getTicket().getQrCode());

        TicketActivity ticket = Robolectric.buildActivity(TicketActivity.class, next).setup().get();
        waitUntil(() -> list(ticket, R.id.ticket_content).getAdapter().getItemCount() > 0);
        List<String> shown = Arrays.asList(JobTestSupport.shownText(ticket).split("\n"));
        // The page shows the code as the whole line ZL779001, without the hyphens of the
        // ZL-77-9001 carried in the intent.
        assertTrue(shown.toString(), shown.contains("ZL779001"));
        assertTrue(shown.toString(), shown.contains("Riverside Grounds, Springfield"));
    }

    /**
     * The shows page's "Other food zones" card lies whole on the phone's screen, its texts
     * readable, and a tap on it opens that zone's pop-up.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theShowsPagesFoodZoneCardReadsWholeAndOpensItsZone() throws Exception {
        ShowsActivity shows = DeepLinkJobSupport.open("zomato://zomaland_shows?event_id=77&title=Shows", ShowsActivity.class);
        assertTrue(JobTestSupport.waitForText(shows, "Street food alley").contains("Street food alley"));
        View screen = shows.getWindow().getDecorView();
        // reach scrolls the lists until the name shows; the loop then climbs to the first ancestor
        // with a click listener, taken as the card.
        View card = JobTestSupport.reach(screen, "Street food alley");
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        // The 360 by 640 rectangle matches the screen the qualifiers set; the card's frame in the
        // window must fit wholly inside it.
        Rect onScreen = new Rect(0, 0, 360, 640);
        assertTrue("card at " + frame(card), onScreen.contains(frame(card)));
        // Each text must show inside the card and lie within its frame: a card at (0, 200, 360,
        // 320) holds a text at (16, 220, 200, 240), but not one at (16, 310, 200, 330).
        for (String text : new String[] {"Street food alley", "12 stalls", "Explore ›"}) {
            View shown = JobTestSupport.find(card, text);
            assertNotNull(text, shown);
            assertTrue(text + " at " + frame(shown), frame(card).contains(frame(shown)));
        }

        JobTestSupport.touch(screen, "Street food alley");
        // a debounced tap is passed on after a delay; the card's link, opened as the app opens any link
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent link = shadowOf(shows).getNextStartedActivity();
        assertNotNull("the card opened no link", link);
        // setClass points the same intent, its link kept, at DeepLinkRouter, so the zone opens
        // through the router.
        PopUpActivity zone = DeepLinkJobSupport.open(link.setClass(shows, DeepLinkRouter.class), PopUpActivity.class);
        assertTrue(JobTestSupport.waitForText(zone, "12 stalls near gate 2").contains("12 stalls near gate 2"));
    }

    /**
     * The shows page as its link opens it (zomato://zomaland_shows with the event, title and type):
     * a title bar with its title and back arrow over the event's shows of that type.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theShowsPageListsTheShowsUnderItsTitle() throws Exception {
        ShowsActivity shows = DeepLinkJobSupport.open("zomato://zomaland_shows?event_id=77&title=Shows&type=music", ShowsActivity.class);
        // Split into whole lines, so each stage and act name must be a text of its own.
        List<String> shown = Arrays.asList(JobTestSupport.waitForText(shows, "The Lakeside Band").split("\n"));
        for (String text : new String[] {"Main stage", "The Lakeside Band", "DJ Harbour", "Comedy tent", "Old Town Laughs"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // The title and the back arrow are looked for in the bar's custom view, not its standard
        // title.
        ActionBar bar = shows.getSupportActionBar();
        assertTrue("no title bar", bar != null && bar.isShowing());
        View title = JobTestSupport.find(bar.getCustomView(), "Shows");
        // A zero width would mean a title that is attached but squeezed out of sight.
        assertTrue("title", title != null && title.isShown() && title.getWidth() > 0);
        assertTrue("back arrow", JobTestSupport.find(bar.getCustomView(), "←").isShown());
    }

    /** The view's frame in the window. */
    private static Rect frame(View view) {
        // x then y of the top-left corner in the window; width and height then give right and
        // bottom: at [16, 220], a view 184 by 20 px has the frame (16, 220, 200, 240).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void aGuestWithNoTicketsIsOfferedToExplore() throws Exception {
        // Built directly, with no link and no sign-in written, so the screen runs as a guest.
        TicketsListActivity activity = Robolectric.buildActivity(TicketsListActivity.class).setup().get();
        // Waits for the empty-state view, its button and a text beginning Don, so the exact string
        // resource is compared only once the text has been set.
        waitUntil(() -> activity.findViewById(R.id.list_ncv_button).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.list_ncv).getVisibility() == View.VISIBLE
                && ((TextView) activity.findViewById(R.id.list_ncv_text)).getText().toString().startsWith("Don"));
        // The ticket list itself is gone, not just empty.
        assertEquals(View.GONE, activity.findViewById(R.id.tickets_list_rv).getVisibility());
        assertEquals(activity.getString(R.string.zomaland_dont_miss_out),
                ((TextView) activity.findViewById(R.id.list_ncv_text)).getText().toString());
    }
}
