package com.library.zomato.ordering.nitro.cart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.OrderingTestApp;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuActivity;
import com.zomato.commons.resources.AppPreferences;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
    public void signIn() {
        StubServer.start();
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
    }

    @Test
    public void cartShowsTheDishesAndTheServersBill() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderSDK.startOnlineOrdering(5001, 0, host, null, null, "test");
        OrderMenuActivity menu = Robolectric.buildActivity(OrderMenuActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        JobTestSupport.waitForText(menu, "Butter Chicken");

        ZMenuItem dish = MenuSingleton.getInstance().getMenuInfo().getMenus().get(0).getCategories().get(0).getItems().get(0);
        MenuSingleton.getInstance().addItemInOrder(dish, false);
        menu.findViewById(com.library.zomato.ordering.R.id.bt_menu).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        OrderCartActivity cart = Robolectric.buildActivity(OrderCartActivity.class, next).setup().get();
        // the cart asks the server for its bill 300 ms after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String shown = JobTestSupport.waitForText(cart, "Grand Total");
        assertTrue(shown, shown.contains("Butter Chicken"));
        assertTrue(shown, shown.contains("$14.50"));
    }
}
