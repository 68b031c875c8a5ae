package com.library.zomato.ordering.nitro.menu;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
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

    public static List<TextView> shownTexts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        List<TextView> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static List<String> strings(List<TextView> texts) {
        List<String> out = new ArrayList<>();
        for (TextView t : texts) out.add(t.getText().toString());
        return out;
    }

    private static OrderMenuActivity openMenu(int resId) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderSDK.startOnlineOrdering(resId, 0, host, null, null, "test");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderMenuActivity.class.getName(), next.getComponent().getClassName());
        final OrderMenuActivity menu = Robolectric.buildActivity(OrderMenuActivity.class, next).setup().get();
        waitUntil(() -> MenuSingleton.getInstance().getMenuInfo() != null
                && menu.findViewById(android.R.id.content) != null
                && strings(shownTexts(menu.getWindow().getDecorView())).contains("Butter Chicken"));
        return menu;
    }

    @Test
    public void menuListsTheServersDishesAndAnAddedDishGoesToTheCart() throws Exception {
        OrderMenuActivity menu = openMenu(5001);
        List<String> shown = strings(shownTexts(menu.getWindow().getDecorView()));
        assertTrue(shown.toString(), shown.contains("Curries"));
        assertTrue(shown.toString(), shown.contains("Dal Makhani"));
        assertTrue(shown.toString(), shown.contains("$14.50"));

        // add one Butter Chicken through the menu's own stepper
        RecyclerView list = findList(menu.getWindow().getDecorView());
        assertNotNull(list);
        View row = rowOf(list, "Butter Chicken");
        View add = null;
        for (TextView t : shownTexts(row)) {
            if (t.getText().toString().equalsIgnoreCase("add")) add = t;
        }
        assertNotNull(strings(shownTexts(row)).toString(), add);
        add.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, MenuSingleton.getInstance().getGlobalOrder().getDishes().size());

        // the menu button opens the cart
        View button = menu.findViewById(com.library.zomato.ordering.R.id.bt_menu);
        button.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(OrderCartActivity.class.getName(), next.getComponent().getClassName());
    }

    public static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View rowOf(RecyclerView list, String name) {
        shownTexts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (strings(shownTexts(child)).contains(name)) return child;
        }
        throw new AssertionError("no row shows " + name);
    }
}
