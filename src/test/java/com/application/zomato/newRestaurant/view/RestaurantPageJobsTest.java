package com.application.zomato.newRestaurant.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.brunchPage.BrunchAndBuffetDetailsActivity;
import com.application.zomato.activities.dailytextmenu.DailyAndTextMenuActivity;
import com.application.zomato.newRestaurant.editorialReview.view.EditorialReviewActivity;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity;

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
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;

/**
 * The jobs reached from the restaurant page: the page (opened by its link) shows a section of the
 * restaurant from the stand-in server, the user taps it, and the screen it opens shows that data.
 */
@RunWith(RobolectricTestRunner.class)
public class RestaurantPageJobsTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void standAtMarketSquare() throws Exception {
        DeepLinkJobSupport.standAt(101);
    }

    /** Taps the page's row showing the text (laid out at a phone's width) and starts the screen it opens. */
    private static <T extends Activity> T tapThrough(String text, Class<T> screen) throws Exception {
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        JobTestSupport.waitForText(page, text);
        View view = JobTestSupport.reach(page.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue(text, view.isClickable());
        view.performClick();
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

    /** Job 8: the info bar's map opens the restaurant's place on the map in the page's sheet. */
    @Test
    public void mapShowsTheRestaurantsPlace() throws Exception {
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        JobTestSupport.tap(page.getWindow().getDecorView(), "Map");
        JobTestSupport.waitUntil(() -> Arrays.asList(JobTestSupport.shownText(page).split("\n")).contains("Market Square, Springfield"));

        String shown = JobTestSupport.shownText(page);
        assertTrue(shown, Arrays.asList(shown.split("\n")).contains("Market Square, Springfield"));
    }

    /** Job 8: the info bar's call button lists the restaurant's numbers, and picking one calls it. */
    @Test
    public void callPopupCallsThePickedNumber() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        JobTestSupport.waitForText(page, "Map");
        ArrayList<View> call = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(call, "Call", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        call.get(0).performClick();
        String shown = JobTestSupport.waitForText(page, "+1 555 0211");
        assertTrue(shown, shown.contains("+1 555 0201"));

        JobTestSupport.tap(page.getWindow().getDecorView(), "+1 555 0211");
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !Intent.ACTION_CALL.equals(started.getAction())) {
        }
        assertNotNull("no call placed", started);
        assertEquals("tel:+15550211", started.getDataString());
    }

    /** Job 9: the text menu's "see the full menu" opens the menu with its dishes. */
    @Test
    public void fullMenuShowsTheDishes() throws Exception {
        DailyAndTextMenuActivity menu = tapThrough("See the full menu", DailyAndTextMenuActivity.class);
        String shown = JobTestSupport.waitForText(menu, "Butter Naan");

        assertTrue(shown, shown.contains("Paneer Tikka Masala"));
        assertTrue(shown, shown.contains("Butter Naan"));
    }

    /** Job 9: the info bar's menu opens the restaurant's photo menus (not "no menu uploaded"). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void menuButtonOpensThePhotoMenus() throws Exception {
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        JobTestSupport.tap(page.getWindow().getDecorView(), "Menu");
        JobTestSupport.waitUntil(() -> JobTestSupport.shownText(page).contains("Food Menu"), 5000);

        String shown = JobTestSupport.shownText(page);
        assertTrue(shown, shown.contains("Food Menu"));
        assertTrue(shown, !shown.contains("No menu uploaded yet"));
    }

    /** Job 9: the page's buffet and brunch rows; "see all" opens the brunch and buffet page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void buffetRowOpensTheBrunchAndBuffetPage() throws Exception {
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        String shown = JobTestSupport.waitForText(page, "Sundays, 11 AM to 3 PM");
        assertTrue(shown, shown.contains("See Sunday brunch details"));

        assertNotNull(tapThrough("See all buffet details", BrunchAndBuffetDetailsActivity.class));
    }

    /** Job 11: the posts section's "see all" lists the restaurant's posts. */
    @Test
    public void seeAllPostsListsTheRestaurantsPosts() throws Exception {
        MerchantPostPage posts = tapThrough("See all 2 posts", MerchantPostPage.class);
        String shown = JobTestSupport.waitForText(posts, "Ghazal Night");

        assertTrue(shown, shown.contains("Live ghazals with a set dinner menu on the terrace"));
        assertTrue(shown, shown.contains("1 Dec to 31 Dec"));
    }

    /** Job 11 by link: an event's link opens the post, fetched by its id with its restaurant. */
    @Test
    public void eventLinkShowsThePostFromTheServer() throws Exception {
        SinglePostPage post = DeepLinkJobSupport.open("zomato://events/301?res_id=5001", SinglePostPage.class);
        String shown = JobTestSupport.waitForText(post, "Ghazal Night");

        assertTrue(shown, shown.contains("Live ghazals with a set dinner menu on the terrace"));
        assertTrue(shown, shown.contains("Saffron Court"));
    }

    /** Job 12: the editorial review card opens the restaurant's review from the server. */
    @Test
    public void editorialCardOpensTheReview() throws Exception {
        EditorialReviewActivity review = tapThrough("A courtyard of curries", EditorialReviewActivity.class);
        String shown = JobTestSupport.waitForText(review, "Inside the kitchen");

        assertTrue(shown, shown.contains("The dal makhani simmers overnight and arrives smoky and rich; the naan comes straight from the tandoor."));
        assertTrue(shown, shown.contains("Reviewed by our editors"));
    }

    /** Job 15: the HyperPure line opens the restaurant's supplies in the page's sheet. */
    @Test
    public void hyperPureLineShowsTheSupplies() throws Exception {
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        JobTestSupport.tap(page.getWindow().getDecorView(), "Saffron Court sources its ingredients from HyperPure");
        String shown = JobTestSupport.waitForText(page, "What they source");

        assertTrue(shown, shown.contains("Dairy"));
    }

    /** Job 17: a signed-in user who reviewed the restaurant edits the review from the page's bar. */
    @Test
    public void editReviewOpensTheUsersReview() throws Exception {
        signIn();
        WriteReviewActivity write = tapThrough("EDIT REVIEW", WriteReviewActivity.class);
        String shown = JobTestSupport.waitForText(write, "Saffron Court");

        assertTrue(shown, shown.contains("Lovely ambience and a menu with something for everyone."));
    }

    private static void signIn() {
        AppPreferences.putInt("uid", 1001);
        AppPreferences.putString("access_token", "token-1001");
    }

    /** The preferences outlive the test (a static of the app), so later tests start signed out. */
    @After
    public void signOut() {
        AppPreferences.putInt("uid", 0);
        AppPreferences.putString("access_token", "");
    }
}
