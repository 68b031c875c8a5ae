package com.library.zomato.ordering.crystal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.library.zomato.ordering.crystal.v4.view.CrystalV4Activity;
import com.library.zomato.ordering.order.history.OrderHistoryFragment;
import com.zomato.commons.resources.AppPreferences;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.ui.android.rating.RunnrDeliveryRating;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Data;
import stubserver.StubServer;

/**
 * Job 24, tracking a live order: the live order's row in Home's order history (Order tab → History)
 * opens CrystalInitHelper, which looks the order up on the stand-in server and, as it is not
 * delivered yet, opens the tracking screen (CrystalV4Activity), which follows the order's status as
 * the server reports it, to delivered and the rider's rating.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TrackOrderJobTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @Before
    public void placeOrder() {
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
        JsonArray orders = Data.table("order/orders.json", "orders");
        synchronized (orders) {
            JsonObject o = new JsonObject();
            o.addProperty("id", 70010);
            o.addProperty("user_id", 1001);
            o.addProperty("res_id", 5001);
            o.add("items", new JsonArray());
            o.addProperty("address_id", 301);
            o.addProperty("payment_method", "cash");
            o.addProperty("payment_status", 1);
            // confirmed by the restaurant: on the way at the next fetch, delivered at the one after
            o.addProperty("status", 2);
            o.addProperty("delivery_status", 1);
            o.addProperty("created_at", 1530000000);
            o.addProperty("delivery_mode", "delivery");
            o.addProperty("is_favorite", 0);
            o.addProperty("voucher_code", "");
            orders.add(o);
        }
    }

    @Test
    public void liveOrdersRowOpensTrackingWithTheServersStatus() throws Exception {
        DeepLinkJobSupport.standAt(101);
        OrderHistoryFragment page = DeepLinkJobSupport.subtab(DeepLinkJobSupport.home(), "Order", "History",
                OrderHistoryFragment.class);
        RecyclerView list = JobTestSupport.find(page.getView(), RecyclerView.class);
        JobTestSupport.waitUntil(() -> list.getAdapter() != null);
        // the newest order first: the live one
        JobTestSupport.scrollTo(list, "Saffron Court");
        JobTestSupport.tap(list, "Saffron Court");
        CrystalInitHelper helper = DeepLinkJobSupport.started(CrystalInitHelper.class, "the live order's row");
        JobTestSupport.waitUntil(helper::isFinishing);
        CrystalV4Activity crystal = DeepLinkJobSupport.started(CrystalV4Activity.class, "CrystalInitHelper");
        assertEquals(70010, crystal.getIntent().getIntExtra("tabId", 0));

        // CrystalInitHelper's fetch found it on the way; the tracking screen's own fetch finds it
        // delivered, and the rider's rating is asked (later fetches, as realtime updates come, keep it so)
        String shown = JobTestSupport.waitForText(crystal, "Rate Sam");
        assertTrue(shown, shown.contains("Your order from Saffron Court"));
        assertTrue(shown, shown.contains("Delivered"));
        assertTrue(shown, shown.contains("Rate Sam"));

        // at the phone's size each section lies below the one before
        View screen = crystal.getWindow().getDecorView();
        screen.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(screen, "Your order from Saffron Court") < top(screen, "Enjoy your meal!"));
        assertTrue(top(screen, "Enjoy your meal!") < top(screen, "Did you receive your order?"));
        assertTrue(top(screen, "Did you receive your order?") < top(screen, "How was your delivery?"));

        // a star for the rider: the rating is sent and the window's bar offers Done
        RunnrDeliveryRating stars = JobTestSupport.find(crystal.getWindow().getDecorView(), RunnrDeliveryRating.class);
        stars.findViewById(com.zomato.ui.android.R.id.block5).performClick();
        assertTrue(JobTestSupport.waitForText(crystal, "Done").contains("Done"));
    }

    private static int top(View screen, String text) {
        int[] at = new int[2];
        JobTestSupport.find(screen, text).getLocationInWindow(at);
        return at[1];
    }
}
