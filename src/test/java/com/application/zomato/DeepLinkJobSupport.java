package com.application.zomato;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.activities.DeepLinkRouter;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.tabbed.home.HomeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.commons.resources.AppPreferences;
import stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.io.Reader;
import java.time.Duration;

/**
 * Test helper for the discovery screens' tests: a user whose location is a locality of the stand-in's data
 * (as an earlier run chose it) opens a zomato:// link the way the app is handed one, through
 * DeepLinkRouter, and the screen the router opens for it is started.
 */
public final class DeepLinkJobSupport {

    private DeepLinkJobSupport() {
    }

    /** A fresh stand-in server, Asha (token-1001) signed in, standing at the locality with that id. */
    public static void signedInAt(int entityId) throws Exception {
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
        standAt(entityId);
    }

    /** The app is set up and its location is the locality of location/locations.json with that id. */
    public static void standAt(int entityId) throws Exception {
        ZomatoApp.getInstance().initialize();
        LocationKit.Companion.getInstance().updateZomatoLocation(locality(entityId), false);
    }

    /** The locality of the stand-in's data (location/locations.json) with that id. */
    public static ZomatoLocation locality(int entityId) throws Exception {
        try (Reader reader = new FileReader("stubs/server/data/location/locations.json")) {
            JsonObject data = new Gson().fromJson(reader, JsonObject.class);
            for (JsonElement e : data.getAsJsonArray("locations")) {
                if (e.getAsJsonObject().get("entity_id").getAsInt() == entityId) {
                    return new Gson().fromJson(e, ZomatoLocation.class);
                }
            }
        }
        throw new IllegalArgumentException("no locality " + entityId);
    }

    /** Routes the link and starts the screen of the given class that the router opened. */
    public static <T extends Activity> T open(String link, Class<T> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, DeepLinkRouter.class), screen);
    }

    /** Hands the Intent (a link, a tapped notification's) to DeepLinkRouter and starts the screen of the given class it opened. */
    public static <T extends Activity> T open(Intent intent, Class<T> screen) throws InterruptedException {
        Robolectric.buildActivity(DeepLinkRouter.class, intent).setup();
        return started(screen, String.valueOf(intent));
    }

    /** The next link the app started for the host (a tapped tile's, card's), opened as the app opens any link. */
    public static <T extends Activity> T openStartedLink(String host, String none, Class<T> screen) throws InterruptedException {
        Intent link;
        do {
            link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (link != null && (link.getData() == null || !host.equals(link.getData().getHost())));
        assertNotNull(none, link);
        return open(link.setClass(RuntimeEnvironment.getApplication(), DeepLinkRouter.class), screen);
    }

    /** Home, as a signed-in user reaches it (the home link, routed by DeepLinkRouter). */
    public static HomeActivity home() throws InterruptedException {
        return open("zomato://home/nearby", HomeActivity.class);
    }

    /** Touches the row of Home's drawer (slid in whole) that shows the text and starts the screen of the given class it opened. */
    public static <T extends Activity> T fromDrawer(HomeActivity home, String row, Class<T> screen) throws Exception {
        // the toolbar's menu button opens the drawer; it slides in a frame at a time, settled within 40 frames
        View drawer = home.findViewById(R.id.drawer_container);
        if (drawer.getVisibility() != View.VISIBLE) {
            home.toggleDrawer();
        }
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            ((View) drawer.getParent()).computeScroll();
            home.getWindow().getDecorView().requestLayout();
        }
        JobTestSupport.touch(drawer, row);
        // the drawer's rows act after a short delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return started(screen, row);
    }

    /**
     * Taps Home's bottom tab and then its subtab that show the texts, and returns the subtab's page (a
     * fragment of the given class) once it is the one shown.
     */
    public static <F extends Fragment> F subtab(HomeActivity home, String tab, String subtab, Class<F> page) throws Exception {
        View screen = home.getWindow().getDecorView();
        tapTab(screen, tab);
        tapTab(screen, subtab);
        JobTestSupport.waitUntil(() -> shown(home.getSupportFragmentManager(), page) != null);
        return shown(home.getSupportFragmentManager(), page);
    }

    /** A finger's tap on the tab that shows the text (of the bottom bar, of a tab strip). */
    private static void tapTab(View screen, String title) throws Exception {
        JobTestSupport.waitUntil(() -> JobTestSupport.find(screen, title) != null);
        JobTestSupport.touch(JobTestSupport.find(screen, title));
        // the pagers slide to the tab's page a frame at a time, settled within 40 frames
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            computeScrolls(screen);
        }
    }

    /** A frame's scrolling: each shown view under the view moves on as its drawing does (a pager sliding to its page). */
    private static void computeScrolls(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            computeScrolls(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The fragment of the class under the manager that is shown to the user (a pager's current page), or null. */
    private static <F extends Fragment> F shown(FragmentManager manager, Class<F> page) {
        for (Fragment fragment : manager.getFragments()) {
            if (page.isInstance(fragment) && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return page.cast(fragment);
            }
            F inner = shown(fragment.getChildFragmentManager(), page);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Runs the main thread until a screen of the given class is started (from: what opened it) and starts it. */
    public static <T extends Activity> T started(Class<T> screen, String from) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    return Robolectric.buildActivity(screen, next).setup().get();
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(from + " opened no " + screen.getSimpleName());
    }
}
