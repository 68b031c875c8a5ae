package com.application.zomato.tabbed.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.zomato.activities.Splash;
import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.application.zomato.activities.DeepLinkRouter;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.search.SearchRestaurantListActivity;
import com.application.zomato.tabbed.goout.cuisine.CuisineFragment;
import com.application.zomato.tabbed.home2.HomeUserFragment;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.nitro.treatsflow.TreatsActivity;
import com.application.zomato.user.bookmarks.NitroBookmarksActivity;
import com.zomato.ui.android.toolbar.ZToolBar;
import com.zomato.commons.resources.AppPreferences;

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

import java.time.Duration;

import stubserver.StubServer;

/**
 * The home feed: Home, as the start (Splash) opens it for a signed-in user at Market Square,
 * shows the server's bottom tabs and, on the Go Out tab, the For You cards of the place's
 * restaurants. The Profile tab's menu icon opens the drawer, whose Treats row opens the plan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        SplashTest.setUpDevice();
        AppPreferences.putInt("uid", 1001);
        AppPreferences.putString("access_token", "token-1001");
    }

    @After
    public void tearDown() throws Exception {
        SplashTest.releaseDevice();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeShowsTheServersTabsAndForYouCards() throws Exception {
        Robolectric.buildActivity(Splash.class).setup();
        Intent next = SplashTest.nextScreen(20);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        String shown = SplashTest.waitForText(home, "Top rated");
        assertTrue(shown, shown.contains("Go Out"));
        assertTrue(shown, shown.contains("Order"));
        assertTrue(shown, shown.contains("For You"));
        assertTrue(shown, shown.contains("Top rated"));
        assertTrue(shown, shown.contains("Saffron Court"));
        assertTrue(shown, !shown.contains("Harbour Catch"));
        // a tile's lines read: the locality whole under a dish line that wraps, cuisines that don't fit end in "…"
        ViewGroup lines = (ViewGroup) JobTestSupport.find(home.getWindow().getDecorView(), "Dosa Corner").getParent();
        TextView locality = (TextView) JobTestSupport.find(lines, "Market Square");
        Rect seen = new Rect();
        assertTrue(locality.getGlobalVisibleRect(seen) && seen.height() >= locality.getLayout().getHeight());
        assertTrue(((TextView) lines.getChildAt(1)).getLayout().getEllipsisCount(0) > 0);

        // the header's bookmark, beside the place, is a finger's size and reads; it opens the bookmarks
        TextView bookmark = (TextView) JobTestSupport.find(home.getWindow().getDecorView(), "★");
        float dp = bookmark.getResources().getDisplayMetrics().density;
        assertTrue(bookmark.getWidth() >= 48 * dp && bookmark.getHeight() >= 48 * dp && bookmark.getTextSize() >= 20 * dp);
        JobTestSupport.touch(home.getWindow().getDecorView(), "★");
        assertEquals(NitroBookmarksActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // the Profile tab's menu icon (its toolbar's left icon, a finger's height) opens the drawer
        HomeUserFragment profile = DeepLinkJobSupport.subtab(home, "Profile", "Profile", HomeUserFragment.class);
        assertTrue(slidIn(profile.getView()));
        View menu = JobTestSupport.find(profile.getView(), ZToolBar.class).getChildAt(0);
        assertTrue(menu.isShown() && menu.getWidth() > 0 && menu.getHeight() >= 48 * menu.getResources().getDisplayMetrics().density);
        JobTestSupport.touch(menu);
        DrawerLayout drawers = (DrawerLayout) home.findViewById(R.id.drawer_container).getParent();
        for (int i = 0; i < 40 && !drawers.isDrawerOpen(Gravity.LEFT); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawers.computeScroll();
        }
        assertTrue(drawers.isDrawerOpen(Gravity.LEFT));

        // the drawer's Treats row (the plan the home answer lists) opens the Treats plan
        JobTestSupport.touch(home.findViewById(R.id.drawer_container), "Treats");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent treats = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (treats != null && (treats.getComponent() == null
                || !TreatsActivity.class.getName().equals(treats.getComponent().getClassName()))) {
            treats = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("11", treats.getStringExtra("subscriptionid"));
    }

    /**
     * The Search tab's sheet of suggestions rests at its anchor: the search box stays in view under
     * the tabs, and the bottom bar stays on screen (it hides only as the sheet goes down to the map).
     */
    @Test
    public void searchTabKeepsItsSearchBoxAndTheBottomBarInView() throws Exception {
        Robolectric.buildActivity(Splash.class).setup();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SplashTest.nextScreen(20)).setup().get();
        View screen = home.getWindow().getDecorView();
        SplashTest.waitForText(home, "Top rated");
        JobTestSupport.touch(screen, "Search");
        JobTestSupport.waitUntil(() -> JobTestSupport.find(screen, "Trending") != null);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertEquals(0f, home.findViewById(R.id.bottom_navigation_bar_container).getTranslationY(), 1f);
        assertTrue(top(home.findViewById(R.id.et_container)) >= bottom(JobTestSupport.find(screen, "Trending")));
    }

    /** Go Out's Cuisines: a cuisine's link lists its places around the user, whose place stays Market Square. */
    @Test
    public void aCuisineListsItsPlacesWhereTheUserStands() throws Exception {
        Robolectric.buildActivity(Splash.class).setup();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SplashTest.nextScreen(20)).setup().get();
        CuisineFragment cuisines = DeepLinkJobSupport.subtab(home, "Go Out", "Cuisines", CuisineFragment.class);
        // the Go Out pager has slid the Cuisines page in, as a user waits for it
        assertTrue(slidIn(cuisines.getView()));
        JobTestSupport.touch(cuisines.getView(), "Chinese");
        // a debounced tap is passed on after a delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent link;
        do {
            link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (link != null && (link.getData() == null || !"search".equals(link.getData().getHost())));
        SearchRestaurantListActivity list = DeepLinkJobSupport.open(link.setClass(RuntimeEnvironment.getApplication(), DeepLinkRouter.class), SearchRestaurantListActivity.class);
        String shown = JobTestSupport.waitForText(list, "Noodle Bar");
        assertTrue(shown, shown.contains("Saffron Court"));
        // titled by its cuisine (a row's cuisines read "Chinese, Japanese")
        assertTrue(shown, JobTestSupport.find(list.getWindow().getDecorView(), "Chinese") != null);
        // the list settles (a place its link names becomes the app's place)
        JobTestSupport.waitUntil(() -> false, 1000);
        // Home's header still names the user's place
        String header = JobTestSupport.shownText(home);
        assertTrue(header, header.startsWith("Market Square"));
    }

    /** Whether the page stands at the screen's left edge (subtab lets the pagers slide it in). */
    private static boolean slidIn(View page) {
        int[] at = new int[2];
        page.getLocationInWindow(at);
        return at[0] == 0;
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
    }
}
