package com.library.zomato.ordering.nitro.cart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.OrderingTestApp;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.nitro.menu.OnlineMenuJobTest;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuActivity;
import com.zomato.commons.resources.AppPreferences;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Job 21, cart and checkout: the cart a menu opens lists the order's dishes and the bill the
 * stand-in server prices them at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OrderingTestApp.class)
public class CartJobTest {

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
        ((OrderingTestApp) RuntimeEnvironment.getApplication()).standAt(101);
    }

    @Test
    public void cartShowsTheDishesAndTheServersBill() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderSDK.startOnlineOrdering(5001, 0, host, null, null, "test");
        OrderMenuActivity menu = Robolectric.buildActivity(OrderMenuActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        JobTestSupport.waitForText(menu, "Butter Chicken");

        // one Butter Chicken through the menu's own stepper
        View row = OnlineMenuJobTest.rowOf(OnlineMenuJobTest.findList(menu.getWindow().getDecorView()), "Butter Chicken");
        for (TextView t : OnlineMenuJobTest.shownTexts(row)) {
            if (t.getText().toString().equalsIgnoreCase("add")) t.performClick();
        }
        menu.findViewById(com.library.zomato.ordering.R.id.bt_menu).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        OrderCartActivity cart = Robolectric.buildActivity(OrderCartActivity.class, next).setup().get();
        // the cart asks the server for its bill 300 ms after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String shown = JobTestSupport.waitForText(cart, "Grand Total");
        assertTrue(shown, shown.contains("Butter Chicken"));
        // the bill as the server priced it: $14.50 + 5% tax + $2.00 delivery
        assertTrue(shown, shown.contains("$17.23"));
    }
}
