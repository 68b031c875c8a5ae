package com.library.zomato.ordering;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Test helper for the ordering jobs: lets the stand-in server's answers come back and reads what a
 * screen shows (the texts of its visible views, laid out at a phone's size).
 */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /** Idles the main looper until the screen shows the text (at most 5 s); returns what it shows. */
    public static String waitForText(Activity activity, String text) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = shownText(activity);
            if (shown.contains(text)) {
                break;
            }
            Thread.sleep(50);
        }
        return shown;
    }

    /** The texts of the screen's visible text views, one a line. */
    public static String shownText(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
