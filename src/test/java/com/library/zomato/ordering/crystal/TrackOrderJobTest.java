package com.library.zomato.ordering.crystal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.library.zomato.ordering.crystal.v4.view.CrystalV4Activity;
import com.library.zomato.ordering.order.history.OrderHistoryFragment;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.resources.AppPreferences;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.ui.android.rating.RunnrDeliveryRating;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Data;
import stubserver.StubServer;
import stubserver.routes.OrderingRoutes;

/**
 * Tracking a live order: the live order's row in Home's order history (Order tab → History)
 * opens CrystalInitHelper, which looks the order up on the stand-in server and, as it is not
 * delivered yet, opens the tracking screen (CrystalV4Activity), which follows the order's status as
 * the server reports it (each state held OrderingRoutes.STEP_SECONDS after the order was placed),
 * to delivered and the rider's rating.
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
            // placed just now and confirmed by the restaurant
            o.addProperty("status", 2);
            o.addProperty("delivery_status", 1);
            o.addProperty("created_at", System.currentTimeMillis() / 1000);
            o.addProperty("delivery_mode", "delivery");
            o.addProperty("is_favorite", 0);
            o.addProperty("voucher_code", "");
            orders.add(o);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void liveOrdersRowOpensTrackingWithTheServersStatus() throws Exception {
        DeepLinkJobSupport.standAt(101);
        OrderHistoryFragment page = DeepLinkJobSupport.subtab(DeepLinkJobSupport.home(), "Order", "History",
                OrderHistoryFragment.class);
        RecyclerView list = JobTestSupport.find(page.getView(), RecyclerView.class);
        JobTestSupport.waitUntil(() -> list.getAdapter() != null);
        // the newest order first: the live one
        JobTestSupport.scrollTo(list, "Saffron Court");
        JobTestSupport.touch(list, "Saffron Court");
        CrystalInitHelper helper = DeepLinkJobSupport.started(CrystalInitHelper.class, "the live order's row");
        JobTestSupport.waitUntil(helper::isFinishing);
        CrystalV4Activity crystal = DeepLinkJobSupport.started(CrystalV4Activity.class, "CrystalInitHelper");
        assertEquals(70010, crystal.getIntent().getIntExtra("tabId", 0));

        // live: the state it is in now, however often it is fetched (each section is its own stored
        // row, shown as that row is written and read back: wait for each section checked)
        JobTestSupport.waitForText(crystal, "Your order from Saffron Court");
        String shown = JobTestSupport.waitForText(crystal, "Order confirmed");
        assertTrue(shown, shown.contains("Your order from Saffron Court"));
        assertFalse(shown, shown.contains("Delivered"));
        // the status and its second line (its time) are each shown once
        shown = JobTestSupport.waitForText(crystal, "Arriving in 35 min");
        List<String> texts = JobTestSupport.shownTexts(crystal.getWindow().getDecorView());
        assertEquals(shown, 1, Collections.frequency(texts, "Arriving in 35 min"));
        assertEquals(shown, 1, Collections.frequency(texts, "Order confirmed"));

        // two states later (as if that time went by): the server's step reaches the open screen
        // through the order's PubNub channel: on the way
        placedSecondsAgo(2 * OrderingRoutes.STEP_SECONDS);
        JobTestSupport.waitForText(crystal, "Your delivery partner");
        shown = JobTestSupport.waitForText(crystal, "Tip Sam");
        assertTrue(shown, shown.contains("On the way"));
        // the restaurant's and the rider's call controls dial their numbers
        assertEquals("+1 555 0201", dials(crystal, com.library.zomato.ordering.R.id.call_button));
        assertEquals("+1 555 0300", dials(crystal, com.library.zomato.ordering.R.id.crystal_v4_rider_info_b7));

        // the rider's tip: the sheet opens with the amount picked (unpaid)
        JobTestSupport.touch(crystal.getWindow().getDecorView(), "$2.00");
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && JobTestSupport.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Thank your rider with a tip"));
        String sheet = JobTestSupport.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(sheet, sheet.contains("Thank your rider with a tip"));
        assertTrue(sheet, sheet.contains("$2"));
        // the sheet (at least 55% of the screen, fixDialogHeight), dragged open, shows its pay button on the screen
        View tipSheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        JobTestSupport.dragOpen(tipSheet.findViewById(android.support.design.R.id.design_bottom_sheet));
        View pay = tipSheet.findViewById(com.library.zomato.ordering.R.id.proceed_button);
        int[] at = new int[2];
        pay.getLocationOnScreen(at);
        assertTrue("the tip's pay button is shown on the screen", pay.isShown() && pay.getHeight() > 0
                && at[1] + pay.getHeight() <= crystal.getResources().getDisplayMetrics().heightPixels);
        // its Reset takes the amount back; its close control (a glyph a finger reaches) closes it
        JobTestSupport.touch(tipSheet, "Reset");
        assertTrue(JobTestSupport.waitUntil(() -> JobTestSupport.reach(tipSheet, "Reset") == null));
        JobTestSupport.touch(tipSheet, "\u2715");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the user leaves the screen for another app and comes back (still on the way, the tip still
        // offered); the tip is then paid elsewhere and a push about the order reaches the screen,
        // which fetches the order again: no tip is offered any more (well before the order's next
        // step, which would fetch it too)
        placedSecondsAgo(2 * OrderingRoutes.STEP_SECONDS);
        leaveAndComeBackTo(crystal);
        assertFalse(JobTestSupport.waitUntil(() -> JobTestSupport.reach(crystal.getWindow().getDecorView(), "Tip Sam") == null, 2000));
        StubServer.markPaid("tip", "70010");
        ZUtil.sendTabBroadcast(crystal, "70010");
        assertTrue(JobTestSupport.waitUntil(() -> JobTestSupport.reach(crystal.getWindow().getDecorView(), "Tip Sam") == null, 10000));

        // then, back on the screen: delivered
        placedSecondsAgo(3 * OrderingRoutes.STEP_SECONDS);
        comeBackTo(crystal);
        JobTestSupport.waitForText(crystal, "Delivered");
        JobTestSupport.waitForText(crystal, "Did you receive your order?");
        shown = JobTestSupport.waitForText(crystal, "Rate Sam");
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
        View star = stars.findViewById(com.zomato.ui.android.R.id.block5);
        assertTrue("the star is shown with a size", star.isShown() && star.getWidth() > 0 && star.getHeight() > 0);
        // the user looks at the screen before tapping: a scroll it started has ended (the scroll
        // view would take a tap while it still scrolls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        JobTestSupport.touch(star);
        assertTrue(JobTestSupport.waitForText(crystal, "Done").contains("Done"));
    }

    private static int top(View screen, String text) {
        int[] at = new int[2];
        JobTestSupport.find(screen, text).getLocationInWindow(at);
        return at[1];
    }

    /** Taps a call control (shown, with the call glyph, 48dp a side) and returns the number it dials. */
    private static String dials(Activity screen, int id) {
        View call = screen.findViewById(id);
        float dp = screen.getResources().getDisplayMetrics().density;
        assertTrue(JobTestSupport.shownText(call), call.isShown() && JobTestSupport.shownText(call).contains("\u260E"));
        assertTrue(call.getWidth() >= 48 * dp && call.getHeight() >= 48 * dp);
        JobTestSupport.touch(call);
        return shadowOf(screen).getNextStartedActivity().getData().getSchemeSpecificPart();
    }

    /** Moves the kept order's time of placing back, as if that long went by since. */
    private static void placedSecondsAgo(long seconds) {
        JsonArray orders = Data.table("order/orders.json", "orders");
        synchronized (orders) {
            Data.find(orders, "id", "70010").addProperty("created_at", System.currentTimeMillis() / 1000 - seconds);
        }
    }

    /** The user leaves the screen out of sight (another app over it) and comes back to it. */
    private static void leaveAndComeBackTo(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }

    /** The user leaves the screen and comes back to it (it fetches the order again on resuming). */
    private static void comeBackTo(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }
}
