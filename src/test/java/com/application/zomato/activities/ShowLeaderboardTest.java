package com.application.zomato.activities;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.AppPreferences;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 36: the top foodies row of Home's drawer lists the signed-in user's city's foodies from the
 * stand-in server, highest level first.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowLeaderboardTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @Test
    public void cityFoodiesAreRankedByLevel() throws Exception {
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
        DeepLinkJobSupport.standAt(101);
        ShowLeaderboard activity = DeepLinkJobSupport.fromDrawer(DeepLinkJobSupport.home(), "Top foodies", ShowLeaderboard.class);
        RecyclerView list = activity.findViewById(R.id.leaderboard_list);
        assertTrue("timed out", waitUntil(() -> list.getAdapter().getItemCount() > 0));
        assertTrue(list.getAdapter().getItemCount() >= 2);
        String shown = JobTestSupport.shownText(activity);
        assertTrue(shown, shown.contains("1. Asha Rao\nConnoisseur\n2. Ben Okafor\n"));
    }
}
