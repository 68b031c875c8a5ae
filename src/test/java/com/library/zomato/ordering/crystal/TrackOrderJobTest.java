package com.library.zomato.ordering.crystal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.library.zomato.ordering.crystal.v4.view.CrystalV4Activity;
import com.zomato.commons.resources.AppPreferences;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.OrderingTestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;



import stubserver.Data;
import stubserver.StubServer;

/**
 * Job 24, tracking a live order: CrystalInitHelper looks the order up on the stand-in server and,
 * as it is not delivered yet, opens the tracking screen (CrystalV4Activity), which follows the
 * order's status as the server reports it, to delivered and the rider's rating.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OrderingTestApp.class)
public class TrackOrderJobTest {

    @Before
    public void placeOrder() {
        StubServer.start();
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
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
    public void liveOrderOpensTrackingWithTheServersStatus() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrystalInitHelper.class).putExtra("tabId", 70010);
        final CrystalInitHelper helper = Robolectric.buildActivity(CrystalInitHelper.class, intent).setup().get();
        JobTestSupport.waitUntil(helper::isFinishing);
        Intent next = shadowOf(helper).getNextStartedActivity();
        assertEquals(CrystalV4Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(70010, next.getIntExtra("tabId", 0));

        final CrystalV4Activity crystal = Robolectric.buildActivity(CrystalV4Activity.class, next).setup().get();
        // CrystalInitHelper's fetch found it on the way; the tracking screen's own fetch finds it
        // delivered, and the rider's rating is asked (later fetches, as realtime updates come, keep it so)
        String shown = JobTestSupport.waitForText(crystal, "Rate Sam");
        assertTrue(shown, shown.contains("Your order from Saffron Court"));
        assertTrue(shown, shown.contains("Delivered"));
        assertTrue(shown, shown.contains("Rate Sam"));
    }
}
