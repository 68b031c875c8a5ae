package com.application.zomato.hyperpure;

import static com.library.zomato.ordering.JobTestSupport.shownText;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.zomato.ui.android.StandInHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * Job 15: the restaurant page's HyperPure section (the page opens HyperPureFragment for the
 * restaurant) shows the restaurant's supply information from the stand-in server: who supplies it,
 * the description, and one row per category it sources.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class HyperPureFragmentTest {

    @Test
    public void showsTheRestaurantsSuppliesFromTheServer() throws Exception {
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HyperPureFragment.Companion.newInstance(new HyperPureFragment.InitModel(5001)))
                .commitNow();

        waitUntil(() -> shownText(activity).contains("Dairy"));

        String screen = shownText(activity);
        assertTrue(screen, screen.contains("Saffron Court sources its ingredients from HyperPure"));
        assertTrue(screen, screen.contains("Fresh, traceable ingredients"));
        assertTrue(screen, screen.contains("What they source"));
        assertTrue(screen, screen.contains("Vegetables"));
        assertTrue(screen, screen.contains("Spices"));
    }
}
