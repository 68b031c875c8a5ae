package com.application.zomato.activities;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The drawer's top foodies row: the signed-in user's city's foodies, highest level first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class ShowLeaderboardTest {

    @Test
    public void cityFoodiesAreRankedByLevel() throws Exception {
        AppPreferences.putString("access_token", "token-1001");
        ShowLeaderboard activity = Robolectric.buildActivity(ShowLeaderboard.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.leaderboard_list);
        assertTrue("timed out", waitUntil(() -> list.getAdapter().getItemCount() > 0));
        assertTrue(list.getAdapter().getItemCount() >= 2);
        JobTestSupport.layOut(list, 1920);
        assertEquals("1. Asha Rao", ((TextView) list.getChildAt(0).findViewById(R.id.settings_row_title)).getText().toString());
        assertEquals("Connoisseur", ((TextView) list.getChildAt(0).findViewById(R.id.settings_row_subtitle)).getText().toString());
        assertEquals("2. Ben Okafor", ((TextView) list.getChildAt(1).findViewById(R.id.settings_row_title)).getText().toString());
    }
}
