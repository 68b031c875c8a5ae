package com.application.zomato.newRestaurant.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.activities.ZomatoActivity;
import com.application.zomato.activities.brunchPage.BrunchAndBuffetDetailsActivity;
import com.application.zomato.activities.dailytextmenu.DailyAndTextMenuActivity;
import com.application.zomato.newRestaurant.editorialReview.view.EditorialReviewActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.video.view.FullScreenVideoActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;
import com.zomato.android.book.tablefinder.TableFinderSlotManager;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.library.mediakit.reviews.display.comments.ReviewSectionsTest;
import com.zomato.library.mediakit.reviews.display.view.ReviewDetails;
import com.zomato.library.mediakit.reviews.display.view.ReviewsActivity;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity;
import com.zomato.restaurantkit.newRestaurant.view.ZMenuImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import stubserver.StubServer;

/**
 * The jobs reached from the restaurant page: the page (opened by its link) shows a section of the
 * restaurant from the stand-in server, the user taps it, and the screen it opens shows that data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RestaurantPageJobsTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void standAtMarketSquare() throws Exception {
        StubServer.reset();
        // no presenter or observer kept for the process by a reviews screen an earlier test left open (Android would have destroyed it)
        ReviewSectionsTest.forgetReviewsScreens();
        DeepLinkJobSupport.standAt(101);
    }

    /** Taps the page's row showing the text (laid out at a phone's width) and starts the screen it opens. */
    private static <T extends Activity> T tapThrough(String text, Class<T> screen) throws Exception {
        return tapOn(DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class), text, screen);
    }

    /** A finger on the row of the shown screen showing the text (brought to the window's middle) starts the screen of the given class it opens. */
    private static <T extends Activity> T tapOn(Activity page, String text, Class<T> screen) throws Exception {
        touch(page, scrollTo(page, text));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // a debounced tap is passed on after a delay
        JobTestSupport.waitUntil(() -> false, 500);
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return Robolectric.buildActivity(screen, next).setup().visible().get();
            }
        }
        throw new AssertionError(text + " opened no " + screen.getSimpleName());
    }

    /** The info bar's map opens the restaurant's place on the map in the page's sheet, with directions from the device's place. */
    @Test
    public void mapShowsTheRestaurantsPlace() throws Exception {
        SplashTest.setUpDevice();
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        touch(page, scrollTo(page, "Map"));
        JobTestSupport.waitUntil(() -> Arrays.asList(JobTestSupport.shownText(page).split("\n")).contains("Market Square, Springfield"));

        String shown = JobTestSupport.shownText(page);
        assertTrue(shown, Arrays.asList(shown.split("\n")).contains("Market Square, Springfield"));
        assertTrue(JobTestSupport.shownText(page), JobTestSupport.waitUntil(() -> JobTestSupport.shownText(page).contains("Get directions")));
    }

    /** The info bar's call button lists the restaurant's numbers, and picking one calls it. */
    @Test
    public void callPopupCallsThePickedNumber() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        scrollTo(page, "Map"); // the info bar, below the page's header
        ArrayList<View> call = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(call, "Call", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        touch(page, call.get(0));
        String shown = JobTestSupport.waitForText(page, "+1 555 0211");
        assertTrue(shown, shown.contains("+1 555 0201"));

        JobTestSupport.touch(page.getWindow().getDecorView(), "+1 555 0211");
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !Intent.ACTION_CALL.equals(started.getAction())) {
        }
        assertNotNull("no call placed", started);
        assertEquals("tel:+15550211", started.getDataString());
    }

    /** A tap on the info bar's call button is counted: the shopfront's Call_Restaurant event joins the analytics queue. */
    @Test
    public void aCallTapIsCountedForTheShopfront() throws Exception {
        AppPreferences.putString("payload_queue_key_flattened", "");
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        scrollTo(page, "Map"); // the info bar, below the page's header
        ArrayList<View> call = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(call, "Call", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        touch(page, call.get(0));

        assertTrue(JobTestSupport.waitUntil(() -> AppPreferences.getString("payload_queue_key_flattened", "").contains("Call_Restaurant")));
    }

    /** The text menu's "see the full menu" opens the menu with its dishes. */
    @Test
    public void fullMenuShowsTheDishes() throws Exception {
        DailyAndTextMenuActivity menu = tapThrough("See the full menu", DailyAndTextMenuActivity.class);
        String shown = JobTestSupport.waitForText(menu, "Butter Naan");

        assertTrue(shown, shown.contains("Paneer Tikka Masala"));
        assertTrue(shown, shown.contains("Butter Naan"));
    }

    /** The info bar's menu opens the restaurant's photo menus (not "no menu uploaded"). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void menuButtonOpensThePhotoMenus() throws Exception {
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        touch(page, scrollTo(page, "Menu"));
        JobTestSupport.waitUntil(() -> JobTestSupport.shownText(page).contains("Food Menu"), 5000);

        String shown = JobTestSupport.shownText(page);
        assertTrue(shown, shown.contains("Food Menu"));
        assertTrue(shown, !shown.contains("No menu uploaded yet"));

        // a finger on the menu's first page thumb opens the menu's pages
        View thumb = JobTestSupport.find((View) JobTestSupport.find(page.getWindow().getDecorView(), "Food Menu").getParent(), RoundedImageView.class);
        assertTrue("the thumb has a finger's size", thumb.getWidth() > 0 && thumb.getHeight() > 0);
        touch(page, thumb);
        MenuGallery gallery = DeepLinkJobSupport.started(MenuGallery.class, "the menu's first page");
        assertTrue(JobTestSupport.waitForText(gallery, "1 of 2").contains("Food Menu"));
        // the page shows its picture, the stand-in's
        ZMenuImageView menuPage = JobTestSupport.find(gallery.getWindow().getDecorView(), ZMenuImageView.class);
        assertTrue("the menu's page shows its picture", JobTestSupport.waitUntil(() -> JobTestSupport.picture(menuPage) != null));
    }

    /** The menu link of a place the server doesn't know says there is no menu, with no page arrows over no pages. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void unknownPlacesMenuSaysThereIsNone() throws Exception {
        MenuGallery gallery = DeepLinkJobSupport.open("zomato://r/99999/menu", MenuGallery.class);
        String shown = JobTestSupport.waitForText(gallery, "Retry");

        assertTrue(shown, shown.contains("No menu uploaded yet") && !shown.contains("Next"));
    }

    /** The page's buffet and brunch rows; "see all" opens the brunch and buffet page with the offers and their prices. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void buffetRowOpensTheBrunchAndBuffetPage() throws Exception {
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        String shown = JobTestSupport.waitForText(page, "Sundays, 11 AM to 3 PM");
        assertTrue(shown, shown.contains("See Sunday brunch details"));

        touch(page, scrollTo(page, "See all buffet details"));
        BrunchAndBuffetDetailsActivity buffet = DeepLinkJobSupport.started(BrunchAndBuffetDetailsActivity.class, "the buffet row");
        String offers = JobTestSupport.waitForText(buffet, "Lunch buffet, 12 to 3 PM: starters, curries, breads and desserts");
        assertTrue(offers, offers.contains("$ 25 + tax"));
        assertTrue(offers, offers.contains("$ 32"));
    }

    /** The posts section's "see all" lists the restaurant's posts. */
    @Test
    public void seeAllPostsListsTheRestaurantsPosts() throws Exception {
        MerchantPostPage posts = tapThrough("See all 2 posts", MerchantPostPage.class);
        String shown = JobTestSupport.waitForText(posts, "Ghazal Night");

        assertTrue(shown, shown.contains("Live ghazals with a set dinner menu on the terrace"));
        assertTrue(shown, shown.contains("1 Dec to 31 Dec"));
        assertNotEquals("the date reads on its tag", Color.WHITE, ((TextView) JobTestSupport.find(posts.getWindow().getDecorView(), "1 Dec to 31 Dec")).getCurrentTextColor());
        assertTrue(shown, shown.contains("20% off on weekday lunches"));
        assertFalse("the posts are no reviews: " + shown, shown.contains("wrote a review"));

        // a post of the list opens on its own page
        SinglePostPage post = tapOn(posts, "Ghazal Night", SinglePostPage.class);
        assertTrue(JobTestSupport.waitForText(post, "Live ghazals with a set dinner menu on the terrace").contains("Ghazal Night"));
        // its date reads in the row's text, beside the calendar glyph (its own light red, seen on the page's #FAFAFA)
        TextView date = (TextView) JobTestSupport.find(post.getWindow().getDecorView(), "Friday, 18 December, 8 PM");
        assertNotEquals("the date is not in the glyph's colour", post.getResources().getColor(R.color.sushi_color_light_red), date.getCurrentTextColor());
        TextView glyph = (TextView) JobTestSupport.find(post.getWindow().getDecorView(), post.getString(R.string.icon_calendar));
        assertTrue("the calendar glyph shows", glyph.getWidth() > 0 && ColorUtils.calculateContrast(glyph.getCurrentTextColor(), 0xFFFAFAFA) >= 3);
    }

    /** An event's link opens the post, fetched by its id with its restaurant. */
    @Test
    public void eventLinkShowsThePostFromTheServer() throws Exception {
        SinglePostPage post = DeepLinkJobSupport.open("zomato://events/301?res_id=5001", SinglePostPage.class);
        String shown = JobTestSupport.waitForText(post, "Ghazal Night");

        assertTrue(shown, shown.contains("Live ghazals with a set dinner menu on the terrace"));
        assertTrue(shown, shown.contains("Saffron Court"));
        assertTrue(shown, shown.contains("Friday, 18 December, 8 PM"));
    }

    /** The editorial review card opens the restaurant's review from the server. */
    @Test
    public void editorialCardOpensTheReview() throws Exception {
        EditorialReviewActivity review = tapThrough("A courtyard of curries", EditorialReviewActivity.class);
        String shown = JobTestSupport.waitForText(review, "Inside the kitchen");

        assertTrue(shown, shown.contains("The dal makhani simmers overnight and arrives smoky and rich; the naan comes straight from the tandoor."));
        assertTrue(shown, shown.contains("Reviewed by our editors"));

        // the review's video card shows its thumbnail under its white controls, and goes full screen by its control
        View fullScreen = scrollTo(review, "\u2922");
        ImageView thumb = (ImageView) ((ViewGroup) fullScreen.getParent()).getChildAt(1);
        assertTrue("the video's thumbnail shows", JobTestSupport.waitUntil(() -> thumb.isShown() && JobTestSupport.picture(thumb) != null));
        touch(review, fullScreen);
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !FullScreenVideoActivity.class.getName().equals(next.getComponent().getClassName())) {
        }
        assertNotNull("the video's full-screen control opens the video", next);
        FullScreenVideoActivity video = Robolectric.buildActivity(FullScreenVideoActivity.class, next).setup().visible().get();
        ImageView still = JobTestSupport.find(video.findViewById(com.library.zomato.ordering.R.id.player), ImageView.class);
        assertTrue("the thumbnail shows under the controls", JobTestSupport.waitUntil(() -> still.isShown() && JobTestSupport.picture(still) != null));
        // there a finger pauses it, and its full-screen control takes the user back
        touch(video, video.findViewById(com.library.zomato.ordering.R.id.exo_pause));
        assertFalse(((PlayerView) video.findViewById(com.library.zomato.ordering.R.id.player)).getPlayer().getPlayWhenReady());
        assertTrue(video.findViewById(com.library.zomato.ordering.R.id.exo_play).isShown());
        touch(video, JobTestSupport.find(video.getWindow().getDecorView(), "\u2922"));
        assertTrue(video.isFinishing());
    }

    /** The review's video card, once in view, is counted as seen: its impression goes to Jumbo with the video's link. */
    @Test
    public void theReviewsVideoCardInViewLogsItsImpression() throws Exception {
        BlockingQueue<String> logged = new LinkedBlockingQueue<>();
        DebugLogger.enabled = true;
        JumboManager.setListener(logged::add);
        try {
            EditorialReviewActivity notes = DeepLinkJobSupport.open("zomato://editorsnotes/5001", EditorialReviewActivity.class);
            scrollTo(notes, "\u2922");
            assertTrue(logged.toString(), JobTestSupport.waitUntil(() -> logged.stream().anyMatch(l ->
                    l.contains("ename=editorialimpression") && l.contains("saffron-court-kitchen.mp4"))));
        } finally {
            DebugLogger.enabled = false;
            JumboManager.setListener(null);
        }
    }

    /** A section of the review headed by a picture and a title, with no subtitle, shows its title over the picture's row. */
    @Test
    public void aPicturedSectionShowsItsTitle() throws Exception {
        EditorialReviewActivity notes = DeepLinkJobSupport.open("zomato://editorsnotes/5001", EditorialReviewActivity.class);
        JobTestSupport.waitForText(notes, "Six seats face the tandoor; ask for them when you book.");

        View title = scrollTo(notes, "The chef's table");
        assertTrue("the title shows at its size", title.isShown() && title.getHeight() > 0);
    }

    /** The editor's notes of a place that has none (the server answers 404) say something went wrong, not no internet. */
    @Test
    public void missingEditorsNotesSayWhatWentWrong() throws Exception {
        EditorialReviewActivity notes = DeepLinkJobSupport.open("zomato://editorsnotes/5004", EditorialReviewActivity.class);
        String shown = JobTestSupport.waitForText(notes, "Something went wrong");

        assertTrue(shown, shown.contains("Something went wrong. Please try again.") && !shown.contains("No internet"));
        // the white error page starts below the toolbar, whose white back arrow stays in sight
        View arrow = JobTestSupport.find(notes.getWindow().getDecorView(), "\u2190");
        assertTrue("the arrow is not under the error page", top(arrow) + arrow.getHeight() <= top(JobTestSupport.find(notes.getWindow().getDecorView(), com.zomato.ui.android.overlay.NitroOverlay.class)));
    }

    /** The HyperPure line opens the restaurant's supplies in the page's sheet. */
    @Test
    public void hyperPureLineShowsTheSupplies() throws Exception {
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        touch(page, scrollTo(page, "Saffron Court sources its ingredients from HyperPure"));
        String shown = JobTestSupport.waitForText(page, "What they source");

        assertTrue(shown, shown.contains("Dairy"));
    }

    /** A signed-in user who reviewed the restaurant edits the review from the page's bar. */
    @Test
    public void editReviewOpensTheUsersReview() throws Exception {
        signIn();
        WriteReviewActivity write = tapThrough("EDIT REVIEW", WriteReviewActivity.class);
        String shown = JobTestSupport.waitForText(write, "Saffron Court");

        assertTrue(shown, shown.contains("Lovely ambience and a menu with something for everyone."));
    }

    /** A finger on the chef row opens the chefs, each name above its description. */
    @Test
    public void chefRowOpensTheChefs() throws Exception {
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        touch(page, scrollTo(page, "Chef Arjun Mehta"));
        ChefDetailsActivity chefs = DeepLinkJobSupport.started(ChefDetailsActivity.class, "the chef row");
        JobTestSupport.waitForText(chefs, "Chef Meera Iyer");
        View name = scrollTo(chefs, "Chef Arjun Mehta");
        View about = JobTestSupport.find(chefs.getWindow().getDecorView(),
                "Trained in Lucknow, Arjun has led the Saffron Court kitchen since 2010 and cooks the dal himself every night.");
        assertTrue("the description sits below the name", top(about) >= top(name) + name.getHeight());
    }

    /** The page's hygiene row opens the restaurant's audit in the page's sheet. */
    @Test
    public void hygieneRowShowsTheAudit() throws Exception {
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        touch(page, scrollTo(page, "Rated by an independent food safety auditor"));
        String shown = JobTestSupport.waitForText(page, "Food handling");

        assertTrue(shown, shown.contains("SafeFood Audits"));
    }

    /** A finger likes a review of the restaurant's reviews list (its label turns to Liked) and opens it to comment. */
    @Test
    public void aReviewIsLikedByAFinger() throws Exception {
        signIn();
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        touch(page, scrollTo(page, "Read all 6 reviews"));
        ReviewsActivity reviews = DeepLinkJobSupport.started(ReviewsActivity.class, "the page's reviews row");
        touch(reviews, scrollTo(reviews, "Like"));

        assertTrue(JobTestSupport.waitUntil(() -> JobTestSupport.find(reviews.getWindow().getDecorView(), "Liked") != null));

        // and its Comment opens the review to comment on
        touch(reviews, JobTestSupport.find(reviews.getWindow().getDecorView(), "Comment"));
        Intent review = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the comment opens the review", review);
        assertEquals(ReviewDetails.class.getName(), review.getComponent().getClassName());
    }

    /** A restaurant with one review counts it in its reviews row (the row read "%1$d"), which opens its reviews. */
    @Test
    public void aSingleReviewIsCountedInItsRow() throws Exception {
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5009", TabbedRestaurantActivity.class);
        touch(page, scrollTo(page, "Read all 1 reviews"));
        DeepLinkJobSupport.started(ReviewsActivity.class, "the page's reviews row");
    }

    /** The page's been-there row marks the restaurant as visited by the user. */
    @Test
    public void beenThereRowMarksTheVisit() throws Exception {
        signIn();
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        scrollTo(page, "Have you been here?");
        touch(page, JobTestSupport.find(page.getWindow().getDecorView(), "✓"));

        assertTrue(JobTestSupport.waitUntil(() -> JobTestSupport.find(page.getWindow().getDecorView(), "You have been here") != null));
        assertNotNull(JobTestSupport.find(page.getWindow().getDecorView(), "311 people have been here"));

        // opened again, the page keeps the mark and its count
        TabbedRestaurantActivity again = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        scrollTo(again, "You have been here");
        assertNotNull(JobTestSupport.shownText(again), JobTestSupport.find(again.getWindow().getDecorView(), "311 people have been here"));
    }

    /**
     * A place that takes bookings is booked from its page: Book a Table opens its booking; a time in the table
     * finder row opens it at the row's date, party size and that time, and the row's Change at the row's time; a guest
     * is sent to log in.
     */
    @Test
    public void aTableIsBookedFromThePage() throws Exception {
        // midday where the test runs (today's evening times are ahead); the finder's date as on a fresh start, today
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(23 - LocalTime.now(ZoneOffset.UTC).getHour(), 24) - 11)));
        TableFinderSlotManager.getInstance().selectDateSlot(null);
        try {
            signIn();
            TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
            touch(page, scrollTo(page, "Book a Table"));
            CheckAvailabilityActivity booking = DeepLinkJobSupport.started(CheckAvailabilityActivity.class, "Book a Table");
            assertEquals(5001, ((com.zomato.zdatakit.restaurantModals.Restaurant2) booking.getIntent().getSerializableExtra("res")).getId());

            // the row: today, two guests, 8 pm, and the place's free times around it
            String row = JobTestSupport.shownText((View) scrollTo(page, "Reserve a table").getParent());
            assertTrue(row, row.contains(", 2 guests, 8:00 PM"));
            touch(page, scrollTo(page, "8:30 PM"));
            assertPicked(DeepLinkJobSupport.started(CheckAvailabilityActivity.class, "8:30 PM"), "Today", "2", "8:30 PM");
            touch(page, scrollTo(page, "Change"));
            assertPicked(DeepLinkJobSupport.started(CheckAvailabilityActivity.class, "Change"), "Today", "2", "8:00 PM");

            AppPreferences.putInt("uid", 0);
            AppPreferences.putString("access_token", "");
            TabbedRestaurantActivity guest = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
            touch(guest, scrollTo(guest, "Book a Table"));
            assertNotNull(DeepLinkJobSupport.started(ZomatoActivity.class, "a guest's Book a Table"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The booking opened is Saffron Court's with these picked (a picked date, party size or time reads white). */
    private static void assertPicked(CheckAvailabilityActivity booking, String... picks) throws Exception {
        String shown = JobTestSupport.waitForText(booking, "Seating preferences");
        assertTrue(shown, shown.contains("Seating preferences"));
        assertEquals(5001, ((com.zomato.zdatakit.restaurantModals.Restaurant2) booking.getIntent().getSerializableExtra("res")).getId());
        for (String pick : picks) {
            assertEquals(pick + " is picked", Color.WHITE, ((TextView) JobTestSupport.find(booking.getWindow().getDecorView(), pick)).getCurrentTextColor());
        }
    }

    /**
     * Drags the screen's list as a finger would (its header folds away as it goes) until the view showing the text
     * sits whole in the middle of the window, clear of the page's top and bottom bars; returns the view.
     */
    private static View scrollTo(Activity screen, String text) throws Exception {
        JobTestSupport.waitForText(screen, text);
        View root = screen.getWindow().getDecorView();
        int before = Integer.MIN_VALUE;
        for (int i = 0; i < 40; i++) {
            root.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
            View shown = JobTestSupport.find(root, text);
            int h = root.getHeight();
            boolean whole = shown != null && shown.getWidth() > 0 && shown.getHeight() > 0
                    && top(shown) >= 0 && top(shown) + shown.getHeight() <= h;
            // in the middle, or whole in the window where the list goes no further (its last row)
            if (whole && (top(shown) >= h / 5 && top(shown) + shown.getHeight() <= h * 4 / 5 || top(shown) == before)) {
                return shown;
            }
            before = shown == null ? Integer.MIN_VALUE : top(shown);
            drag(screen, shown == null ? h / 3 : top(shown) + shown.getHeight() / 2 - h / 2);
        }
        throw new AssertionError(text + " never shows in the middle of the window");
    }

    /** A finger's slow drag up the window's middle by dy pixels (down for a negative dy), held still before it lifts. */
    private static void drag(Activity screen, int dy) {
        View root = screen.getWindow().getDecorView();
        float x = root.getWidth() / 2f;
        float y = root.getHeight() / 2f + Math.max(-root.getHeight() / 4, Math.min(root.getHeight() / 4, dy / 2f));
        long down = SystemClock.uptimeMillis();
        long t = down;
        root.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 20; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, t += 16, MotionEvent.ACTION_MOVE, x, y - dy * step / 20f, 0));
        }
        for (int still = 0; still < 5; still++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, t += 16, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, t + 16, MotionEvent.ACTION_UP, x, y - dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** A finger's tap at the middle of the view, dealt to the screen as a touch (the view under it takes it). */
    private static void touch(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = screen.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void signIn() {
        AppPreferences.putInt("uid", 1001);
        AppPreferences.putString("access_token", "token-1001");
    }

    /** The preferences outlive the test (a static of the app), so later tests start signed out. */
    @After
    public void signOut() throws Exception {
        AppPreferences.putInt("uid", 0);
        AppPreferences.putString("access_token", "");
        SplashTest.releaseDevice();
    }
}
