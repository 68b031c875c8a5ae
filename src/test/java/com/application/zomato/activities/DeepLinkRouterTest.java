/*
 * Sends links and shortcut intents through DeepLinkRouter under Robolectric and checks which
 * screens it starts and with which extras. Before each test the device is set up by
 * SplashTest.setUpDevice and user 1001 is signed in; after each test the device is released.
 * Started screens are read from the intents that Robolectric records for the application, and each
 * read removes them. The shortcut test first runs Splash so that dynamic shortcuts are registered,
 * clears what Splash started, then routes the order shortcut's own Intent.
 */
package com.application.zomato.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;

import com.application.zomato.search.SearchRestaurantListActivity;
import com.application.zomato.tabbed.home.HomeActivity;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.library.zomato.chat.ChatInitHelper;
import com.zomato.commons.resources.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Shared links and app shortcuts: a link opened from outside goes through DeepLinkRouter
 * to its screen with Home beneath it; the start registers the launcher shortcuts, whose links the
 * router opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {

    /**
     * Runs once, before any test in this class.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * Every test begins signed in as uid 1001 with the token stored here, on a device prepared
     * beforehand.
     */
    @Before
    public void setUp() throws Exception {
        SplashTest.setUpDevice();
        AppPreferences.putInt("uid", 1001);
        AppPreferences.putString("access_token", "token-1001");
    }

    /**
     * Each getNextStartedActivity call removes one recorded intent, so this loop empties the
     * queue, and a later call sees only intents started after it. An intent with no component, an
     * implicit one, is listed by its toString, so it still counts toward the size checks.
     */
    private static List<String> startedScreens() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> screens = new ArrayList<>();
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            screens.add(next.getComponent() == null ? String.valueOf(next) : next.getComponent().getClassName());
        }
        return screens;
    }

    @After
    public void tearDown() throws Exception {
        SplashTest.releaseDevice();
    }

    @Test
    public void aRestaurantLinkOpensItsPageAboveHome() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zomato://r/5001"));
        DeepLinkRouter router = Robolectric.buildActivity(DeepLinkRouter.class, link).setup().get();
        List<String> screens = startedScreens();
        assertTrue(router.isFinishing());
        // the newest first: the restaurant page, with Home beneath it
        assertEquals(2, screens.size());
        assertEquals("com.application.zomato.newRestaurant.view.TabbedRestaurantActivity", screens.get(0));
        assertEquals(HomeActivity.class.getName(), screens.get(1));
    }

    @Test
    public void aChatLinkOpensTheChatOfItsKind() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zomato://chat?service_type=red"));
        DeepLinkRouter router = Robolectric.buildActivity(DeepLinkRouter.class, link).setup().get();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(router.isFinishing());
        assertNotNull(chat);
        assertEquals(ChatInitHelper.class.getName(), chat.getComponent().getClassName());
        assertEquals("red", chat.getStringExtra("type"));
    }

    @Test
    public void aTableBookingSearchLinkOpensTheBookATableList() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zomato://search?table_booking=1"));
        DeepLinkRouter router = Robolectric.buildActivity(DeepLinkRouter.class, link).setup().get();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(router.isFinishing());
        assertNotNull(search);
        assertEquals(SearchRestaurantListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Book a table", search.getStringExtra("search_title"));
        // The cast throws ClassCastException if the extra is some other type. table_booking=1 in
        // the link must arrive as a FilterData whose table-booking flag is true.
        assertTrue(((FilterData) search.getSerializableExtra("BUNDLE_KEY_FILTER_DATA")).getTableBooking());
    }

    @Test
    public void theStartRegistersShortcutsThatTheRouterOpens() throws Exception {
        // Shortcuts are read only after Splash has started its next screen, so the starting run is
        // over when the list is taken.
        Robolectric.buildActivity(Splash.class).setup();
        assertNotNull(SplashTest.nextScreen(10));
        ShortcutManager manager = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        List<ShortcutInfo> shortcuts = manager.getDynamicShortcuts();
        Intent order = null;
        for (ShortcutInfo shortcut : shortcuts) {
            if ("zomato://order".equals(String.valueOf(shortcut.getIntent().getData()))) {
                order = shortcut.getIntent();
            }
        }
        assertNotNull(order);
        // This drops what Splash started, so the list taken after routing holds only the router's
        // screens.
        startedScreens();
        Robolectric.buildActivity(DeepLinkRouter.class, order).setup();
        List<String> screens = startedScreens();
        // The whole list is the message, so a size mismatch shows which screens were actually
        // started.
        assertEquals(screens.toString(), 2, screens.size());
        assertEquals("com.library.zomato.ordering.nitro.home.search.NitroSearchActivity", screens.get(0));
        assertEquals(HomeActivity.class.getName(), screens.get(1));
    }
}
