package com.application.zomato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.application.zomato.activities.DeepLinkRouter;
import com.application.zomato.app.ZomatoApp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.ZomatoLocation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.io.Reader;

/**
 * Test helper for the discovery jobs: a user whose location is a locality of the stand-in's data
 * (as an earlier run chose it) opens a zomato:// link the way the app is handed one, through
 * DeepLinkRouter, and the screen the router opens for it is started.
 */
public final class DeepLinkJobSupport {

    private DeepLinkJobSupport() {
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
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, DeepLinkRouter.class);
        Robolectric.buildActivity(DeepLinkRouter.class, view).setup();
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
        throw new AssertionError(link + " opened no " + screen.getSimpleName());
    }
}
