package com.application.zomato.search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.databinding.DataBindingUtil;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.activities.ZomatoActivity;
import com.application.zomato.databinding.TrendingSearchRestaurantBinding;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.search.trending.ui.TrendingSearchFragment;
import com.application.zomato.search.v2.view.SearchHomeFragment;
import com.application.zomato.tabbed.home.HomeActivity;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.nitro.tabbed.filter.FilterListDialogFragment;
import com.library.zomato.ordering.views.SearchEditTextLayout;
import com.zomato.ui.android.buttons.ZUKToggleButton;

import org.junit.After;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Dining search: a search link lists the restaurants that match the query, from the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void standAtMarketSquare() throws Exception {
        DeepLinkJobSupport.standAt(101);
    }

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        // the user leaves Home (its Search tab's pages stop listening)
        if (home != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(home);
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home);
            shadowOf(Looper.getMainLooper()).idle();
            home = null;
        }
        SplashTest.releaseDevice();
    }

    private HomeActivity home;

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void searchLinkListsTheMatchingRestaurants() throws Exception {
        SearchRestaurantListActivity page = DeepLinkJobSupport.open("zomato://search?q=dosa", SearchRestaurantListActivity.class);
        String shown = JobTestSupport.waitForText(page, "Dosa Corner");

        assertTrue(shown, shown.contains("Dosa Corner"));
        assertFalse(shown, shown.contains("Burger Barn"));
        // the row reads its cuisines once, right under the name (no empty photo squares between), then its place
        String cuisines = "Quick Bites - South Indian, Beverages";
        assertTrue(shown, shown.indexOf(cuisines) == shown.lastIndexOf(cuisines) && shown.contains("Market Square, Springfield"));
        View list = page.findViewById(R.id.rest_list);
        assertTrue(shown, topIn(list, JobTestSupport.find(list, cuisines)) - topIn(list, JobTestSupport.find(list, "Dosa Corner")) < 48);
        // the one result is counted as one
        assertNotNull(shown, JobTestSupport.find(list, "1 restaurant"));
    }

    /** A search that matches nothing says so under the list, and offers to add the missing place. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchWithNoResultsSaysSo() throws Exception {
        SearchRestaurantListActivity page = DeepLinkJobSupport.open("zomato://search?q=sushi%20boat", SearchRestaurantListActivity.class);
        String shown = JobTestSupport.waitForText(page, "Are we missing a place?");
        // the bar's title, the query, reads whole
        assertEquals(0, ((TextView) JobTestSupport.find(page.findViewById(R.id.toolbar), "sushi boat")).getLayout().getEllipsisCount(0));

        assertTrue(shown, shown.contains("No results found"));
        // no one is signed in: adding a place asks to log in first
        JobTestSupport.touch(page.getWindow().getDecorView(), "Add a place");
        assertEquals(ZomatoActivity.class.getName(), shadowOf(page.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Home's Search tab: a typed query lists the matching places as the server suggests them; one tapped opens its page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void homesSearchTabSuggestsWhatMatchesTheTypedQuery() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        home = DeepLinkJobSupport.home();
        SearchHomeFragment page = DeepLinkJobSupport.subtab(home, "Search", "Search", SearchHomeFragment.class);
        SearchEditTextLayout bar = page.getView().findViewById(R.id.et_container);
        JobTestSupport.touch(bar.findViewById(R.id.dummy_view));
        // the type-ahead list joins the page, then hears the typing
        assertTrue("the search field opened no type-ahead list", JobTestSupport.waitUntil(() -> ((ViewGroup) page.getView().findViewById(R.id.type_ahead_container)).getChildCount() > 0));
        JobTestSupport.find(bar, EditText.class).setText("dosa");
        // the server's suggestion: a row tagged Restaurant, named by the place
        assertTrue("no Restaurant suggestion for dosa", JobTestSupport.waitUntil(() -> JobTestSupport.find(page.getView(), "Restaurant") != null));
        View row = JobTestSupport.find(page.getView(), "Restaurant");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        assertTrue(JobTestSupport.shownText(row), JobTestSupport.find(row, "Dosa Corner") != null);
        // the bar offers no filter, which nothing here would answer
        assertNull(JobTestSupport.find(bar, "☰"));

        // the list opens below the search field, which stays in sight
        View list = page.getView().findViewById(R.id.type_ahead_container);
        assertTrue(topIn(list, bar) + " " + bar.getHeight(), topIn(list, bar) + bar.getHeight() <= 0);
        // the suggestion, tapped, opens the restaurant's page
        assertTrue(row.getWidth() > 0 && row.getHeight() > 0);
        JobTestSupport.touch(row);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !TabbedRestaurantActivity.class.getName().equals(next.getComponent().getClassName())));
        assertNotNull("the suggestion opened no restaurant page", next);
        assertEquals(5002, next.getBundleExtra("Init").getInt("res_id"));
    }

    /** Home's Search tab: under Cuisines, a cuisine's icon over its name; the icon tapped lists the cuisine's places. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCuisineLinkListsItsPlaces() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        home = DeepLinkJobSupport.home();
        SearchHomeFragment page = DeepLinkJobSupport.subtab(home, "Search", "Search", SearchHomeFragment.class);
        View sheet = page.getView().findViewById(R.id.search_suggestion_container);
        assertTrue(JobTestSupport.shownText(sheet), JobTestSupport.waitUntil(() -> JobTestSupport.find(sheet, "Chinese") != null));
        // the sheet rests right under the search box (the map behind it, which shows nothing here, only as it goes down)
        View bar = page.getView().findViewById(R.id.et_container);
        assertEquals(0, topIn(bar, sheet) - bar.getHeight());
        // the tab heads itself with one location row: the place's name shows once
        View tab = page.getParentFragment().getView();
        assertEquals(JobTestSupport.shownText(tab), 1, shownIn(tab, tab, "Market Square"));
        // a Popular searches row's text starts at the sheet's side inset, in line with the Cuisines heading
        int[] heading = new int[2];
        int[] row = new int[2];
        JobTestSupport.find(sheet, "Cuisines").getLocationInWindow(heading);
        JobTestSupport.find(sheet, "Dosa").getLocationInWindow(row);
        assertTrue(heading[0] + " " + row[0], heading[0] > 0 && row[0] == heading[0]);
        View name = JobTestSupport.find(sheet, "Chinese");
        ViewGroup link = (ViewGroup) name.getParent();
        ImageView icon = (ImageView) link.getChildAt(link.indexOfChild(name) - 1);
        assertTrue(JobTestSupport.waitUntil(() -> JobTestSupport.picture(icon) != null));
        assertTrue(icon.getWidth() + "x" + icon.getHeight(), icon.getWidth() > 0 && icon.getHeight() > 0);
        JobTestSupport.touch(icon);
        shadowOf(Looper.getMainLooper()).idle();
        SearchRestaurantListActivity list = DeepLinkJobSupport.openStartedLink("search", "the cuisine opened no search", SearchRestaurantListActivity.class);
        String shown = JobTestSupport.waitForText(list, "Noodle Bar");

        assertTrue(shown, shown.contains("Saffron Court") && !shown.contains("Dosa Corner"));
        // titled by its cuisine
        assertNotNull(shown, JobTestSupport.find(list.findViewById(R.id.toolbar), "Chinese"));
    }

    /** Home's Search tab: the suggestions pulled down, the map's place cards show whole above them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void mapCardsShowAboveThePulledDownSuggestions() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        home = DeepLinkJobSupport.home();
        SearchHomeFragment page = DeepLinkJobSupport.subtab(home, "Search", "Search", SearchHomeFragment.class);
        View sheet = page.getView().findViewById(R.id.search_suggestion_container);
        View cards = page.getView().findViewById(R.id.search_map_cards);
        // a finger drags the sheet by its top edge down to the foot of the screen
        JobTestSupport.dragSheet(sheet, sheet.getTop() + 10, ((View) sheet.getParent()).getHeight());
        assertTrue("no place card shown", JobTestSupport.waitUntil(() -> JobTestSupport.find(cards, "Dosa Corner") != null));
        int[] card = new int[2];
        int[] under = new int[2];
        cards.getLocationInWindow(card);
        sheet.getLocationInWindow(under);
        assertTrue(card[1] + cards.getHeight() + " " + under[1], card[1] + cards.getHeight() <= under[1]);
    }

    /** Home's Search tab, Trending: the rail of top rated places, each with its cost for two. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void trendingSubtabShowsTheTopRatedRail() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        home = DeepLinkJobSupport.home();
        TrendingSearchFragment page = DeepLinkJobSupport.subtab(home, "Search", "Trending", TrendingSearchFragment.class);
        assertTrue("the Trending rail never showed $12 for two", JobTestSupport.waitUntil(() -> JobTestSupport.shownText(page.getView()).contains("$12 for two")));

        String shown = JobTestSupport.shownText(page.getView());
        assertTrue(shown, shown.contains("Top rated"));
        assertTrue(shown, shown.contains("Dosa Corner"));
        assertTrue(shown, shown.contains("$12 for two"));
    }

    /** Home's Search tab, Trending: the best rated place's own row (the feed's next page), tapped, opens its page. */
    @Test
    @Config(qualifiers = "w640dp-h360dp")
    public void trendingBestRatedRowOpensItsPage() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        home = DeepLinkJobSupport.home();
        TrendingSearchFragment page = DeepLinkJobSupport.subtab(home, "Search", "Trending", TrendingSearchFragment.class);
        RecyclerView list = JobTestSupport.find(page.getView(), RecyclerView.class);
        View[] row = new View[1];
        // the feed scrolled down a screen at a time (its next page loads as its end comes in sight)
        assertTrue("the Trending feed showed no row of its own for the best rated place", JobTestSupport.waitUntil(() -> {
            list.scrollBy(0, list.getHeight());
            row[0] = rowOf(page.getView(), TrendingSearchRestaurantBinding.class);
            return row[0] != null && JobTestSupport.find(row[0], "Dosa Corner") != null;
        }));
        JobTestSupport.touch(row[0]);
        // its link opens the restaurant's page
        TabbedRestaurantActivity restaurant = DeepLinkJobSupport.openStartedLink("r", "the row opened no link", TabbedRestaurantActivity.class);
        String shown = JobTestSupport.waitForText(restaurant, "Dosa Corner");
        assertTrue(shown, shown.contains("Dosa Corner"));
    }

    /** The results' filter button offers the sort choices; the one applied orders the places again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void filterSheetSortsTheResults() throws Exception {
        SearchRestaurantListActivity page = DeepLinkJobSupport.open("zomato://search?q=Italian", SearchRestaurantListActivity.class);
        // nearest first: Slice Republic heads the list
        String shown = JobTestSupport.waitForText(page, "Slice Republic");
        assertTrue(shown, !shown.contains("Lakeview Bistro") || shown.indexOf("Slice Republic") < shown.indexOf("Lakeview Bistro"));
        // under the places found, the list's end offers to add one it misses
        assertTrue(shown, shown.contains("That's all we found\nAre we missing a place?") && !shown.contains("No places found"));
        // the first result reads at the top of the list, its name by its rating (no blank block above it)
        View list = page.findViewById(R.id.rest_list);
        assertTrue(shown, topIn(list, JobTestSupport.find(list, "Slice Republic")) < 150);
        assertTrue(shown, Math.abs(topIn(list, JobTestSupport.find(list, "4.0")) - topIn(list, JobTestSupport.find(list, "Slice Republic"))) < 40);

        JobTestSupport.touch(page.findViewById(R.id.search_edit_text).findViewById(R.id.filter));
        // a debounced tap is passed on after a delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue("the filter button opened no filter sheet", JobTestSupport.waitUntil(() -> JobTestSupport.shownDialog(page.getSupportFragmentManager(), FilterListDialogFragment.class) != null));
        View sheet = JobTestSupport.shownDialog(page.getSupportFragmentManager(), FilterListDialogFragment.class).getDialog().getWindow().getDecorView();
        // a sort choice's toggle, above its name
        assertTrue("the filter sheet shows no Cost: high to low", JobTestSupport.waitUntil(() -> JobTestSupport.find(sheet, "Cost: high to low") != null));
        TextView name = (TextView) JobTestSupport.find(sheet, "Cost: high to low");
        View choice = JobTestSupport.find((View) name.getParent(), ZUKToggleButton.class);
        // an unpicked sort's name reads on the white sheet (contrast 4.5:1 at least)
        int unpicked = name.getCurrentTextColor();
        assertTrue(Integer.toHexString(unpicked), 1.05 / (Color.luminance(unpicked) + 0.05) >= 4.5);
        int[] at = new int[2];
        choice.getLocationInWindow(at);
        assertTrue("the choice is shown, in a size a finger reaches", choice.getWidth() > 0 && choice.getHeight() >= 48 * choice.getResources().getDisplayMetrics().density && at[0] + choice.getWidth() <= sheet.getWidth());
        JobTestSupport.touch(choice);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // picked, its toggle shows a tick and its name another colour
        assertNotNull(JobTestSupport.find(choice, "✓"));
        assertNotEquals(unpicked, name.getCurrentTextColor());
        JobTestSupport.touch(sheet, "Apply");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue("Apply never put Lakeview Bistro first", JobTestSupport.waitUntil(() -> lakeviewFirst(JobTestSupport.shownText(page))));

        shown = JobTestSupport.shownText(page);
        assertTrue(shown, lakeviewFirst(shown));
    }

    /** Scrolled, the results' "N restaurants" header stays on top, opaque: the rows pass under it, not through it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rowsScrollUnderTheStickyHeader() throws Exception {
        SearchRestaurantListActivity page = DeepLinkJobSupport.open("zomato://search?q=Italian", SearchRestaurantListActivity.class);
        JobTestSupport.waitForText(page, "Slice Republic");
        ListView list = page.findViewById(R.id.rest_list);
        View header = JobTestSupport.find(list, "2 restaurants");
        assertNotNull(JobTestSupport.shownText(list), header);
        int band = ((View) header.getParent()).getHeight();
        // the first row scrolls under the header, then on a little: the header's band looks the same
        list.scrollListBy(band + 20);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(0);
        assertTrue(JobTestSupport.shownText(row), JobTestSupport.find(row, "Slice Republic") != null && row.getTop() < 0 && row.getBottom() > band + 20);
        int[] before = band(list, band);
        list.scrollListBy(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(before, band(list, band));
    }

    /** The view under root that a binding of the given class is bound to, or null. */
    private static View rowOf(View root, Class<?> binding) {
        if (binding.isInstance(DataBindingUtil.getBinding(root))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) root).getChildAt(i), binding);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The pixels the list draws in its top rows, left of its scroll bar. */
    private static int[] band(View list, int height) {
        Bitmap drawn = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(drawn));
        int width = list.getWidth() - list.getVerticalScrollbarWidth();
        int[] pixels = new int[width * height];
        drawn.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    /** How far below the list's top the view is drawn. */
    private static int topIn(View list, View view) {
        int[] at = new int[2];
        int[] listAt = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        return at[1] - listAt[1];
    }

    /** How many text views under the view show the text within the page's width (not in a page beside it). */
    private static int shownIn(View page, View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int count = 0;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            int[] at = new int[2];
            int[] pageAt = new int[2];
            view.getLocationInWindow(at);
            page.getLocationInWindow(pageAt);
            count = view.getWidth() > 0 && at[0] >= pageAt[0] && at[0] < pageAt[0] + page.getWidth() ? 1 : 0;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += shownIn(page, ((ViewGroup) view).getChildAt(i), text);
        }
        return count;
    }

    private static boolean lakeviewFirst(String shown) {
        return shown.contains("Lakeview Bistro") && (!shown.contains("Slice Republic") || shown.indexOf("Lakeview Bistro") < shown.indexOf("Slice Republic"));
    }
}
