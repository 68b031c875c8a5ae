package com.application.zomato.red.nitro.unlockflow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.zdatakit.restaurantModals.RedDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Data;
import stubserver.StubServer;

/**
 * Job 32, a Gold visit's unlocked page: the visit's link (zomato://goldVisitUnlock?visit_id=),
 * routed by DeepLinkRouter for a signed-in member, opens the unlock screen, which shows the visit's
 * restaurant and offer from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldUnlockTest {

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        StubServer.reset();
        AppPreferences.putInt("uid", 1001);
        AppPreferences.putString("access_token", "token-1001");
        DeepLinkJobSupport.standAt(101);
    }

    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @Test
    public void aVisitsLinkShowsItsUnlockedPage() throws Exception {
        GoldUnlockActivity activity = DeepLinkJobSupport.open("zomato://goldVisitUnlock?visit_id=17", GoldUnlockActivity.class);

        String shown = JobTestSupport.waitForText(activity, "Saffron Court");
        assertTrue(shown, shown.contains("Saffron Court"));
        assertTrue(shown, shown.contains("Show this screen to your server"));
    }

    /**
     * A member at a Gold partner (the restaurant's Gold details hand the screen its pre-unlock
     * page): the unlock button unlocks the visit on the server, and the screen turns to the
     * visit's unlocked page.
     */
    @Test
    public void unlockingAVisitShowsItsUnlockedPage() throws Exception {
        RedDetails red = new Gson().fromJson("{\"is_red\": 1, \"is_user_red\": 1, \"unlock_page_data\": {"
                + "\"restaurant\": {\"id\": 5003, \"name\": \"Lakeview Bistro\"}, \"is_eligible\": true,"
                + "\"unlock_button_text\": \"Unlock Gold\", \"unlock_button_subtext\": \"2 visits left\"}}", RedDetails.class);
        // the user's Gold membership, bought and paid
        JsonObject purchase = new JsonObject();
        purchase.addProperty("purchase_id", "gold-1001");
        purchase.addProperty("kind", "gold");
        purchase.addProperty("user_id", 1001);
        Data.table("membership/purchases.json", "purchases").add(purchase);
        StubServer.markPaid("gold", "gold-1001");
        Activity restaurantPage = Robolectric.buildActivity(Activity.class).setup().get();
        GoldUnlockActivity.Companion.launchIfEligible(restaurantPage, red);
        GoldUnlockActivity locked = Robolectric.buildActivity(GoldUnlockActivity.class,
                shadowOf(restaurantPage).getNextStartedActivity()).setup().get();

        JobTestSupport.tap(locked.getWindow().getDecorView(), "Unlock Gold");
        JobTestSupport.waitUntil(locked::isFinishing);
        Intent unlocked = shadowOf(locked).getNextStartedActivity();
        assertEquals(GoldUnlockActivity.class.getName(), unlocked.getComponent().getClassName());
        GoldUnlockActivity page = Robolectric.buildActivity(GoldUnlockActivity.class, unlocked).setup().get();
        String shown = JobTestSupport.waitForText(page, "Show this screen to your server");
        assertTrue(shown, shown.contains("Lakeview Bistro"));
    }
}
