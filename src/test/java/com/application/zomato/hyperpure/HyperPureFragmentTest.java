package com.application.zomato.hyperpure;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zomato.ui.android.StandInHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 15: the restaurant page's HyperPure section (the page opens HyperPureFragment for the
 * restaurant) shows the restaurant's supply information from the stand-in server: who supplies it,
 * the description, and one row per category it sources.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class HyperPureFragmentTest {

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static String shown(FragmentActivity activity) {
        View root = activity.findViewById(android.R.id.content);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return String.join("\n", texts(root, new ArrayList<>()));
    }

    @Test
    public void showsTheRestaurantsSuppliesFromTheServer() throws Exception {
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HyperPureFragment.Companion.newInstance(new HyperPureFragment.InitModel(5001)))
                .commitNow();

        waitUntil(() -> shown(activity).contains("Dairy"));

        String screen = shown(activity);
        assertTrue(screen, screen.contains("Saffron Court sources its ingredients from HyperPure"));
        assertTrue(screen, screen.contains("Fresh, traceable ingredients"));
        assertTrue(screen, screen.contains("What they source"));
        assertTrue(screen, screen.contains("Vegetables"));
        assertTrue(screen, screen.contains("Spices"));
    }
}
