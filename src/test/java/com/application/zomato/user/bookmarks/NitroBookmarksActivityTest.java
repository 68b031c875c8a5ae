package com.application.zomato.user.bookmarks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Job 37: the signed-in user's bookmarks (NitroBookmarksActivity, as the home tab and the
 * bookmark deep link open it) list the restaurants they saved, and only those.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class NitroBookmarksActivityTest {

    @Before
    public void signIn() {
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
    }

    public static String screenText(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    public static void waitForText(Activity activity, String text) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!screenText(activity).contains(text)) {
            if (System.currentTimeMillis() > end) fail("\"" + text + "\" not shown; the screen shows:\n" + screenText(activity));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheRestaurantsTheUserSaved() throws Exception {
        Activity activity = Robolectric.buildActivity(NitroBookmarksActivity.class).setup().get();
        waitForText(activity, "Lakeview Bistro");
        // Another user's bookmarks stay out of the list.
        assertFalse(screenText(activity).contains("Order delivered"));
    }
}
