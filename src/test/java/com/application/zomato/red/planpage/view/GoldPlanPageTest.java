package com.application.zomato.red.planpage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.red.nitro.cart.BuyGoldMembershipActivity;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.buttons.WideButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 30, Gold plans and purchase: the Gold link (zomato://gold_home), routed by DeepLinkRouter, opens
 * the plan page, which lists the plans from the server with the default
 * plan picked; its button opens the purchase of that plan, which answers unpaid until the payment
 * is marked paid.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldPlanPageTest {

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
    public void plansAreListedAndTheChosenPlanIsBoughtUnpaidUntilPaid() throws Exception {
        GoldPlanPageActivity page = DeepLinkJobSupport.open(
                "zomato://gold_home", GoldPlanPageActivity.class);
        String shown = JobTestSupport.waitForText(page, "12 months");
        assertTrue(shown, shown.contains("Pick a plan"));
        assertTrue(shown, shown.contains("3 months"));
        assertTrue(shown, shown.contains("12 months for ₹1,499"));

        JobTestSupport.find(page.getWindow().getDecorView(), WideButton.class).performClick();
        Intent buy = shadowOf(page).getNextStartedActivity();
        assertEquals(BuyGoldMembershipActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(12, buy.getIntExtra("plan_id", 0));

        BuyGoldMembershipActivity cart = Robolectric.buildActivity(BuyGoldMembershipActivity.class, buy).setup().get();
        shown = payAndWait(cart, "Payment pending for plan 12");
        assertTrue(shown, shown.contains("Payment pending for plan 12"));

        StubServer.markPaid("gold", "1001:12");
        shown = payAndWait(cart, "Welcome to Gold");
        assertTrue(shown, shown.contains("Welcome to Gold"));
    }

    private static String payAndWait(BuyGoldMembershipActivity cart, String text) throws Exception {
        JobTestSupport.find(cart.getWindow().getDecorView(), Button.class).performClick();
        return JobTestSupport.waitForText(cart, text);
    }
}
