package com.application.zomato.user.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.application.zomato.activities.SplashTest;
import com.application.zomato.DeepLinkJobSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zomato.commons.resources.AppPreferences;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.nitro.tabbed.filter.FilterListDialogFragment;
import com.zomato.ui.android.nitro.editText.SearchEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

import stubserver.Data;
import stubserver.StubServer;

/**
 * The bookmark link, routed by DeepLinkRouter, opens the signed-in user's bookmarks
 * (NitroBookmarksActivity), which list the restaurants they saved, and only those; its search field
 * and filter button narrow the list.
 */
@RunWith(RobolectricTestRunner.class)
public class NitroBookmarksActivityTest {

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** Asha has also saved Noodle Bar (rated 3.9), besides Lakeview Bistro (4.1). */
    @Before
    public void signIn() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        JsonArray wishlist = Data.table("order/app_config.json", "wishlist");
        JsonObject row = new JsonObject();
        row.addProperty("user_id", 1001);
        row.addProperty("res_id", 5004);
        synchronized (wishlist) {
            wishlist.add(row);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void showsTheRestaurantsTheUserSavedAndSearchesThem() throws Exception {
        NitroBookmarksActivity activity = DeepLinkJobSupport.open("zomato://bookmark", NitroBookmarksActivity.class);
        String shown = JobTestSupport.waitForText(activity, "Noodle Bar");
        assertTrue(shown, shown.contains("Lakeview Bistro"));
        // Another user's bookmarks stay out of the list; the rows show no rating badge (they hide it).
        assertFalse(shown, shown.contains("Order delivered"));
        assertFalse(shown, Arrays.asList(shown.split("\n")).contains("-"));
        // The search field stays over the loaded list; a name narrows it, and its cross, kept
        // while the search is on, brings the whole list back.
        SearchEditText search = JobTestSupport.find(activity.getWindow().getDecorView(), SearchEditText.class);
        assertTrue("the search field shows", search.isShown() && search.getWidth() > 0);
        assertEquals("Search restaurants", String.valueOf(search.getEditText().getHint()));
        search.setText("noodle");
        JobTestSupport.waitUntil(() -> !JobTestSupport.shownText(activity).contains("Lakeview Bistro"));
        shown = JobTestSupport.shownText(activity);
        assertTrue(shown, shown.contains("Noodle Bar") && !shown.contains("Lakeview Bistro"));
        JobTestSupport.touch(search, "✕");
        shown = JobTestSupport.waitForText(activity, "Lakeview Bistro");
        assertTrue(shown, shown.contains("Noodle Bar"));
    }

    /** Ben has saved no restaurant: the page says so, in place of the search field and filter. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aUserWithNoBookmarksIsToldSo() throws Exception {
        AppPreferences.putInt("uid", 1002);
        AppPreferences.putString("access_token", "token-1002");
        NitroBookmarksActivity activity = DeepLinkJobSupport.open("zomato://bookmark", NitroBookmarksActivity.class);
        assertTrue(JobTestSupport.shownText(activity), JobTestSupport.waitUntil(() -> JobTestSupport.shownText(activity).contains("Nothing here yet")));
        View word = JobTestSupport.find(activity.getWindow().getDecorView(), "Nothing here yet");
        assertTrue("the word is on the screen", word.isShown() && word.getHeight() > 0);
        assertFalse(JobTestSupport.find(activity.getWindow().getDecorView(), SearchEditText.class).isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theFilterButtonNarrowsTheBookmarks() throws Exception {
        NitroBookmarksActivity activity = DeepLinkJobSupport.open("zomato://bookmark", NitroBookmarksActivity.class);
        JobTestSupport.waitForText(activity, "Noodle Bar");
        JobTestSupport.touch(activity.getWindow().getDecorView(), "☰");
        // a debounced tap is passed on after a delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        JobTestSupport.waitUntil(() -> JobTestSupport.shownDialog(activity.getSupportFragmentManager(), FilterListDialogFragment.class) != null);
        FilterListDialogFragment filters = JobTestSupport.shownDialog(activity.getSupportFragmentManager(), FilterListDialogFragment.class);
        assertTrue("the filter sheet opens", filters != null);
        View sheet = filters.getDialog().getWindow().getDecorView();
        JobTestSupport.touch(sheet, "Rating 4.0+");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        JobTestSupport.touch(sheet, "Apply");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // the list empties before the narrowed one comes: wait for it
        JobTestSupport.waitUntil(() -> JobTestSupport.shownText(activity).contains("Lakeview Bistro") && !JobTestSupport.shownText(activity).contains("Noodle Bar"));
        String shown = JobTestSupport.shownText(activity);
        assertTrue(shown, shown.contains("Lakeview Bistro") && !shown.contains("Noodle Bar"));
    }
}
