package com.application.zomato;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Browser;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, "Start the program"): runs the app as Android starts it, under
 * Robolectric, against the stand-in server: the Application, then the launcher screen (or
 * DeepLinkRouter with -Dstart.link=..., handed as a browser hands it), then each screen that one
 * starts, until none starts another. Each screen's text is printed and a PNG of it saved in target/start-screens/.
 * Options: -Dstart.location=lat,lon (the device's fix; "none" for no fix), -Dstart.signedIn=true
 * (a user who logged in on an earlier run), -Dstart.settle.ms=N (how long a screen is given).
 * Not a test: surefire runs it only when named (-Dtest=StartProgram).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    private static final int MAX_SCREENS = 8;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("jumbo_prefs", Context.MODE_PRIVATE).edit()
                .putString("jumbo_url", StubServer.start() + "jumbo/").commit();
        setUpDevice(app);
        if (Boolean.getBoolean("start.signedIn")) {
            com.zomato.commons.resources.AppPreferences.putInt("uid", 1001);
            com.zomato.commons.resources.AppPreferences.putString("access_token", "token-1001");
        }

        String link = System.getProperty("start.link", "");
        Intent intent = link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                        .putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.chrome").setPackage(app.getPackageName());
        long settle = Long.getLong("start.settle.ms", 4000L);
        File out = new File("target/start-screens");
        out.mkdirs();
        for (File old : out.listFiles((dir, file) -> file.endsWith(".png"))) {
            old.delete();
        }

        System.out.println("[start] application: " + app.getClass().getName()
                + ", server: " + System.getProperty("app.base_url"));
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> activityClass = resolve(app, intent);
            if (activityClass == null) {
                System.out.println("[start] no screen handles " + intent);
                break;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).setup();
            Activity activity = controller.get();
            Intent next = settle(app, settle);
            String name = String.format("%02d-%s", screen, activityClass.getSimpleName());
            System.out.println("[start] screen " + name + (activity.isFinishing() ? " (finished)" : ""));
            for (String text : texts(activity)) {
                System.out.println("    " + text);
            }
            save(activity, new File(out, name + ".png"));
            // as Android does when the next screen comes up: this one stops, and goes if it finished
            if (next != null) {
                controller.pause().stop();
                if (activity.isFinishing()) {
                    controller.destroy();
                }
            }
            intent = next;
        }
    }

    /** Location on, the permission granted, and the device's fix unless start.location=none. */
    private static void setUpDevice(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        String where = System.getProperty("start.location", "12.9750,77.6050");
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        if (!"none".equals(where)) {
            String[] latLon = where.split(",");
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(latLon[0].trim()));
            location.setLongitude(Double.parseDouble(latLon[1].trim()));
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(location);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> resolve(Application app, Intent intent) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            name = info == null ? null : info.activityInfo.name;
        }
        if (name == null) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the screen " + name + " is not in the build", e);
        }
    }

    /**
     * Runs the main thread, its clock with it (delayed posts), and waits for the network, until a
     * screen is started or time is up. Of screens started together (a back stack), the top one.
     */
    private static Intent settle(Application app, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                shadowOf(Looper.getMainLooper()).idle();
                // the newest comes first; the back stack beneath it is let go
                while (shadowOf(app).getNextStartedActivity() != null) {
                    shadowOf(Looper.getMainLooper()).idle();
                }
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** The visible text of the screen, of a dialog over it and of the last toast. */
    private static Set<String> texts(Activity activity) {
        Set<String> texts = new LinkedHashSet<>();
        CharSequence title = activity.getTitle();
        if (title != null && title.length() > 0) {
            texts.add("title: " + title);
        }
        collect(activity.getWindow().getDecorView(), texts, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts, "dialog: ");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            texts.add("toast: " + ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    private static void collect(View view, Set<String> texts, String prefix) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(prefix + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, prefix);
            }
        }
    }

    private static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().draw(canvas);
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("    (saved " + file.getPath() + ")");
    }
}
