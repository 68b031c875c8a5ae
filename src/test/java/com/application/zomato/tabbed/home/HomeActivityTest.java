package com.application.zomato.tabbed.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.application.zomato.activities.Splash;
import com.application.zomato.activities.SplashTest;
import com.zomato.commons.resources.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 4 (home feed): Home, as the start (Splash) opens it for a signed-in user at Market Square,
 * shows the server's bottom tabs and, on the Go Out tab, the For You cards of the place's
 * restaurants.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        SplashTest.setUpDevice();
        AppPreferences.putInt("uid", 1001);
        AppPreferences.putString("access_token", "token-1001");
    }

    @After
    public void tearDown() throws Exception {
        SplashTest.releaseDevice();
    }

    @Test
    public void homeShowsTheServersTabsAndForYouCards() throws Exception {
        Robolectric.buildActivity(Splash.class).setup();
        Intent next = SplashTest.nextScreen(20);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        String shown = SplashTest.waitForText(home, "Top rated");
        assertTrue(shown, shown.contains("Go Out"));
        assertTrue(shown, shown.contains("Order"));
        assertTrue(shown, shown.contains("For You"));
        assertTrue(shown, shown.contains("Top rated"));
        assertTrue(shown, shown.contains("Saffron Court"));
        assertTrue(shown, !shown.contains("Harbour Catch"));
    }
}
