package com.library.zomato.ordering.nitro.menu;

import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.layOut;
import static com.library.zomato.ordering.JobTestSupport.shownTexts;
import static com.library.zomato.ordering.JobTestSupport.tap;
import static com.library.zomato.ordering.JobTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuActivity;
import com.zomato.commons.resources.AppPreferences;
import com.library.zomato.ordering.OrderingTestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/**
 * Job 20, ordering online: OrderSDK opens a restaurant's menu, which lists the stand-in server's
 * dishes by category; a dish added with its stepper joins the order, and the menu button opens
 * the cart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OrderingTestApp.class)
public class OnlineMenuJobTest {

    @Before
    public void signIn() {
        StubServer.start();
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
    }

    private static OrderMenuActivity openMenu(int resId) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderSDK.startOnlineOrdering(resId, 0, host, null, null, "test");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderMenuActivity.class.getName(), next.getComponent().getClassName());
        final OrderMenuActivity menu = Robolectric.buildActivity(OrderMenuActivity.class, next).setup().get();
        waitForText(menu, "Butter Chicken");
        return menu;
    }

    @Test
    public void menuListsTheServersDishesAndAnAddedDishGoesToTheCart() throws Exception {
        OrderMenuActivity menu = openMenu(5001);
        View root = menu.getWindow().getDecorView();
        layOut(root, 20000);
        List<String> shown = shownTexts(root);
        assertTrue(shown.toString(), shown.contains("Curries"));
        assertTrue(shown.toString(), shown.contains("Dal Makhani"));
        assertTrue(shown.toString(), shown.contains("$14.50"));

        // add one Butter Chicken through the menu's own stepper
        tap(rowOf(menu, "Butter Chicken"), "add");
        assertEquals(1, MenuSingleton.getInstance().getGlobalOrder().getDishes().size());

        // the menu button opens the cart
        View button = menu.findViewById(com.library.zomato.ordering.R.id.bt_menu);
        button.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(OrderCartActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The row of the menu's list that shows the dish. */
    public static View rowOf(OrderMenuActivity menu, String name) {
        RecyclerView list = find(menu.getWindow().getDecorView(), RecyclerView.class);
        assertNotNull(list);
        layOut(list, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (find(child, name) != null) return child;
        }
        throw new AssertionError("no row shows " + name);
    }
}
