package com.library.zomato.ordering.order.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.tabbed.home.HomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.CrystalInitHelper;
import com.library.zomato.ordering.crystal.v4.view.CrystalV4Activity;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuActivity;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;
import com.zomato.commons.resources.ResourceUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.Data;
import stubserver.StubServer;

/**
 * Order history: Home's Order tab has it as its History page, which lists the signed-in
 * user's past orders from the stand-in server, each with its restaurant and items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OrderHistoryJobTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
        StubServer.reset();
    }

    @Test
    public void homesOrderTabListsTheUsersPastOrders() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        OrderHistoryFragment page = DeepLinkJobSupport.subtab(DeepLinkJobSupport.home(), "Order", "History",
                OrderHistoryFragment.class);
        RecyclerView list = JobTestSupport.find(page.getView(), RecyclerView.class);
        JobTestSupport.waitUntil(() -> list.getAdapter() != null);
        JobTestSupport.scrollTo(list, "2 x Masala Dosa, 2 x Filter Coffee");
        String shown = JobTestSupport.shownText(list);

        assertTrue(shown, shown.contains("Dosa Corner"));
        assertTrue(shown, shown.contains("2 x Masala Dosa, 2 x Filter Coffee"));
        // a row's status is the order's, not its address's name
        assertTrue(shown, shown.contains("Delivered"));
        assertFalse(shown, shown.contains("Home"));
        // in the order's row each label stands right over its value
        View items = JobTestSupport.find(list, "2 x Masala Dosa, 2 x Filter Coffee");
        View row = (View) items.getParent();
        assertTrue(top(JobTestSupport.find(row, "Items")) < top(items));
        assertTrue(top(items) < top(JobTestSupport.find(row, "Ordered on")));
        assertTrue(top(JobTestSupport.find(row, "Ordered on")) < top(JobTestSupport.find(row, "Total")));
    }

    /** A past order's row opens its tracking, whose "View order summary" opens the order's summary. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPastOrdersSummaryOpensFromItsTracking() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        OrderHistoryFragment page = DeepLinkJobSupport.subtab(DeepLinkJobSupport.home(), "Order", "History",
                OrderHistoryFragment.class);
        RecyclerView list = JobTestSupport.find(page.getView(), RecyclerView.class);
        JobTestSupport.waitUntil(() -> list.getAdapter() != null);
        JobTestSupport.touch(list, "Dosa Corner");
        CrystalInitHelper helper = DeepLinkJobSupport.started(CrystalInitHelper.class, "the past order's row");
        JobTestSupport.waitUntil(helper::isFinishing);
        CrystalV4Activity crystal = DeepLinkJobSupport.started(CrystalV4Activity.class, "CrystalInitHelper");
        JobTestSupport.touch(crystal.getWindow().getDecorView(), "View order summary");

        OrderSummaryActivity summary = DeepLinkJobSupport.started(OrderSummaryActivity.class, "View order summary");
        String shown = JobTestSupport.waitForText(summary, "MARK AS FAVOURITE");
        assertTrue(shown, shown.contains("Masala Dosa"));
        // a dish's row reads across: its quantity and its total level with its name
        View dish = JobTestSupport.reach(summary.getWindow().getDecorView(), "Masala Dosa");
        View row = dish;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertEquals(top(dish), top(row.findViewById(R.id.order_summary_item_quantity)));
        assertEquals(top(dish), top(row.findViewById(R.id.tv_menu_item_total_cost)));
        // the toggle says what a second tap does, then is put back
        JobTestSupport.touch(summary.getWindow().getDecorView(), "MARK AS FAVOURITE");
        JobTestSupport.touch(summary.getWindow().getDecorView(), "REMOVE FROM FAVOURITES");
        shown = JobTestSupport.waitForText(summary, "MARK AS FAVOURITE");
        assertTrue(shown, shown.contains("MARK AS FAVOURITE"));
        // its back arrow returns to the tracking
        JobTestSupport.touch(summary.getWindow().getDecorView(), "←");
        assertTrue(summary.isFinishing());
    }

    /** The drawer's Favourite orders (under its Online orders heading) lists the favourite orders only. */
    @Test
    public void theDrawersFavouriteOrdersListTheFavourites() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        HomeActivity home = DeepLinkJobSupport.home();
        OrderHistoryActivity favourites = DeepLinkJobSupport.fromDrawer(home, "Favourite orders", OrderHistoryActivity.class);
        String shown = JobTestSupport.waitForText(favourites, "Saffron Court");
        assertFalse(shown, shown.contains("Dosa Corner"));
        // the heading is drawn smaller than the rows it heads
        View drawer = home.findViewById(R.id.drawer_container);
        TextView heading = (TextView) JobTestSupport.find(drawer, "Online orders");
        TextView row = (TextView) JobTestSupport.find(drawer, "Order history");
        assertTrue(heading.getTextSize() < row.getTextSize());
    }

    /** An unpaid order's row says "Payment Incomplete" in the warning colour. */
    @Test
    public void anUnpaidOrdersRowWarnsInRed() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        JsonArray orders = Data.table("order/orders.json", "orders");
        synchronized (orders) {
            JsonObject o = Data.find(orders, "id", "70001").deepCopy();
            o.addProperty("id", 70011);
            o.addProperty("payment_method", "card");
            o.addProperty("payment_status", 0);
            o.addProperty("status", 1);
            o.addProperty("is_favorite", 0);
            orders.add(o);
        }
        OrderHistoryFragment page = DeepLinkJobSupport.subtab(DeepLinkJobSupport.home(), "Order", "History",
                OrderHistoryFragment.class);
        RecyclerView list = JobTestSupport.find(page.getView(), RecyclerView.class);
        JobTestSupport.waitUntil(() -> list.getAdapter() != null);
        JobTestSupport.scrollTo(list, "Payment Incomplete");
        TextView status = (TextView) JobTestSupport.find(list, "Payment Incomplete");
        assertTrue(JobTestSupport.shownText(list), status != null);
        assertEquals(ResourceUtils.getColor(R.color.z_color_error_red), status.getCurrentTextColor());
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** A delivered order's Repeat order (its restaurant delivering now) opens the restaurant's menu, and its cart with the order's items. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void repeatOrderOpensTheMenuWithTheOrder() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        OrderHistoryFragment page = DeepLinkJobSupport.subtab(DeepLinkJobSupport.home(), "Order", "History",
                OrderHistoryFragment.class);
        RecyclerView list = JobTestSupport.find(page.getView(), RecyclerView.class);
        JobTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        JobTestSupport.scrollTo(list, "2 x Masala Dosa, 2 x Filter Coffee");
        String repeat = null;
        for (String text : JobTestSupport.shownTexts(list)) {
            if (text.contains("Repeat order")) repeat = text;
        }
        assertTrue(JobTestSupport.shownText(list), repeat != null);
        JobTestSupport.touch(list, repeat);

        DeepLinkJobSupport.started(OrderMenuActivity.class, "Repeat order");
        OrderCartActivity cart = DeepLinkJobSupport.started(OrderCartActivity.class, "The repeated order's menu");
        // the cart asks the server for its bill 300 ms after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String shown = JobTestSupport.waitForText(cart, "Filter Coffee");
        assertTrue(shown, shown.contains("Masala Dosa") && shown.contains("Filter Coffee"));
    }
}
