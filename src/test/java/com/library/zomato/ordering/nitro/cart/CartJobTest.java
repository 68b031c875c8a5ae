package com.library.zomato.ordering.nitro.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.library.zomato.ordering.JobTestSupport.touch;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.application.zomato.activities.SplashTest;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.OrderingTestApp;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystal.CrystalInitHelper;
import com.library.zomato.ordering.nitro.locationselection.NewLocationSelectionActivity;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.OnlineMenuJobTest;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuActivity;
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Data;
import stubserver.StubServer;

/**
 * Cart and checkout: the cart a menu opens lists the order's dishes and the bill the
 * stand-in server prices them at; with a payment method chosen, placing the order sends it to the
 * server and opens its tracking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OrderingTestApp.class)
public class CartJobTest {

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
        // the process's location kit bound to this app's location (an earlier test class's app may
        // have left its own, which kept the address a test picked for the later tests)
        SplashTest.releaseDevice();
        LocationKit.Companion.init((OrderingTestApp) RuntimeEnvironment.getApplication());
        // Market Square, where Asha's saved home address is
        ((OrderingTestApp) RuntimeEnvironment.getApplication()).standAt(101);
        // a fresh cart, as after the app starts (the singleton outlives a test)
        MenuSingleton.getInstance().init();
    }

    /** The next test class's app sets up its own location kit. */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @Test
    public void theCartIsPricedByTheServerAndTheOrderIsPlacedWithCash() throws Exception {
        OrderCartActivity cart = openCartWith("Butter Chicken");
        String shown = JobTestSupport.waitForText(cart, "Grand Total");
        assertTrue(shown, shown.contains("Butter Chicken"));
        // the bill as the server priced it: $14.50 + 5% tax + $2.00 delivery
        assertTrue(shown, shown.contains("$17.23"));
        assertTrue(shown, shown.contains("Asha Rao"));
        // where it goes: the address's row, and the button bar's address with its instructions
        assertTrue(shown, shown.contains("Delivery address"));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.address_container).getVisibility());
        assertTrue(shown, shown.contains("Ring the bell twice"));

        // no payment method yet: the button asks for one, and the methods screen hands cash back
        CartButton button = (CartButton) cart.findViewById(R.id.bt_cart_next);
        assertEquals("Add payment method", button.getTitleString().toString());
        touch(cart.findViewById(R.id.place_order_container));
        ShadowActivity.IntentForResult asked = shadowOf(cart).getNextStartedActivityForResult();
        SelectAllPaymentActivity methods = Robolectric.buildActivity(SelectAllPaymentActivity.class, asked.intent)
                .setup().visible().get();
        JobTestSupport.waitForText(methods, "Cash on delivery");
        // the last row, below the screen's end
        JobTestSupport.scrollTo((RecyclerView) methods.findViewById(com.zomato.library.payments.R.id.payment_method_recycler_view), "Cash on delivery");
        touch(methods.getWindow().getDecorView(), "Cash on delivery");
        shadowOf(cart).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(methods).getResultIntent());
        waitForButton(button, "Place order");
        assertTrue(button.isButtonEnabled());
        // priced again for the method: the button shows its words again (its spinner takes no touch)
        assertTrue(waitUntil(() -> JobTestSupport.find(button, "Place order") != null
                && JobTestSupport.shownText(cart).contains("Grand Total")));

        int before = myOrders().size();
        // a while after the first tap (the button takes no taps in quick succession)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(cart.findViewById(R.id.place_order_container));
        waitUntil(cart::isFinishing);
        assertTrue(cart.isFinishing());
        Intent tracking = shadowOf(cart).getNextStartedActivity();
        assertEquals(CrystalInitHelper.class.getName(), tracking.getComponent().getClassName());
        assertEquals(before + 1, myOrders().size());
        JsonObject placed = myOrders().get(myOrders().size() - 1).getAsJsonObject();
        assertEquals("cash", placed.get("payment_method").getAsString());
        assertEquals(301, placed.get("address_id").getAsInt());
        assertEquals("500101", placed.getAsJsonArray("items").get(0).getAsJsonObject().get("item_id").getAsString());
    }

    /** The bar's "Change" offers the saved addresses; the one picked takes the bar with its instructions. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anAddressPickedByChangeShowsWithItsInstructions() throws Exception {
        OrderCartActivity cart = openCartWith("Butter Chicken");
        assertTrue(JobTestSupport.waitForText(cart, "Ring the bell twice").contains("Flat 4B, 18 Rose Avenue"));
        touch(cart.findViewById(R.id.address_container), "Change");
        ShadowActivity.IntentForResult where = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(NewLocationSelectionActivity.class.getName(), where.intent.getComponent().getClassName());
        // the choice covers the cart
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(cart);
        NewLocationSelectionActivity choice = Robolectric.buildActivity(NewLocationSelectionActivity.class, where.intent).setup().visible().get();
        touch(choice.getWindow().getDecorView(), "7th floor, 40 Lake Tower, Lakeside, Springfield");
        shadowOf(cart).receiveResult(where.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        String shown = JobTestSupport.waitForText(cart, "Leave it at the front desk");
        assertTrue(shown, shown.contains("7th floor, 40 Lake Tower, Lakeside, Springfield"));
        assertFalse(shown, shown.contains("Ring the bell twice"));
        // the menu reloads for the new address behind the loader and keeps the cart: its dish,
        // priced again above the minimum order (an empty cart shows the error state)
        View loader = cart.viewHolder.overlayViewHolder.progressView;
        waitUntil(() -> loader.getVisibility() != View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown = JobTestSupport.waitForText(cart, "Grand Total");
        assertTrue(shown, shown.contains("Butter Chicken"));
    }

    /** The cart is priced from the items it sends: one more dish from its stepper, a new bill. */
    @Test
    public void aQuantityChangedInTheCartIsPricedAgain() throws Exception {
        OrderCartActivity cart = openCartWith("Butter Chicken");
        JobTestSupport.waitForText(cart, "$17.23");
        touch(cart.getWindow().getDecorView(), "+");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 2 x $14.50 + 5% tax + $2.00 delivery
        String shown = JobTestSupport.waitForText(cart, "$32.45");
        assertTrue(shown, shown.contains("$29.00"));
        assertTrue(shown, shown.contains("$32.45"));
        assertFalse(shown, shown.contains("$17.23"));
    }

    /** The cart offers the rider's tip and cooking instructions; a tip picked is priced into the total, instructions saved show on it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aTipPickedIsAddedToTheBill() throws Exception {
        OrderCartActivity cart = openCartWith("Butter Chicken");
        String shown = JobTestSupport.waitForText(cart, "Tip your delivery partner");
        assertTrue(shown, shown.contains("Add cooking instructions"));
        assertTrue(shown, shown.contains("$17.23"));

        // the tip's amounts come before the bill's lines
        touch(cart.getWindow().getDecorView(), "$2.00");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // $17.23 and a $2.00 tip
        shown = JobTestSupport.waitForText(cart, "$19.23");
        assertTrue(shown, shown.contains("Rider tip"));
        assertTrue(shown, shown.contains("$19.23"));

        // cooking instructions typed in their sheet are kept on the cart by its Save
        touch(cart.getWindow().getDecorView(), "Add cooking instructions");
        View sheet = JobTestSupport.shownDialog(cart.getSupportFragmentManager(), SpecialInstructionsBottomSheet.class)
                .getDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.edit_text)).setText("Less spicy");
        touch(sheet, "Save");
        assertTrue(JobTestSupport.waitForText(cart, "Less spicy").contains("Less spicy"));
    }

    /** A cart the server won't price (under the minimum order) shows the error state, no bill. */
    @Test
    public void aCartTheServerRefusesShowsTheErrorState() throws Exception {
        OrderCartActivity cart = openCartWith("Butter Naan");
        View error = cart.findViewById(R.id.no_content_view);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.viewHolder.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(JobTestSupport.shownText(cart).contains("Grand Total"));
    }

    /** Without a name, a verified phone or an address, the button asks for them, details first. */
    @Test
    public void aGuestIsAskedForPersonalDetailsThenTheAddress() throws Exception {
        AppPreferences.putString("access_token", "");
        OrderCartActivity cart = openCartWith("Butter Chicken");
        JobTestSupport.waitForText(cart, "Grand Total");
        CartButton button = (CartButton) cart.findViewById(R.id.bt_cart_next);
        waitForButton(button, "Enter personal details");
        touch(cart.findViewById(R.id.place_order_container));
        ShadowActivity.IntentForResult asked = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(PersonalDetailsActivity.class.getName(), asked.intent.getComponent().getClassName());
        PersonalDetailsActivity details = Robolectric.buildActivity(PersonalDetailsActivity.class, asked.intent).setup().get();
        assertEquals(102, details.getRequestCode());
    }

    private static OrderCartActivity openCartWith(String dish) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderSDK.startOnlineOrdering(5001, 0, host, null, null, "test");
        OrderMenuActivity menu = Robolectric.buildActivity(OrderMenuActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        JobTestSupport.waitForText(menu, dish);
        // the dish through the menu's own stepper
        touch(OnlineMenuJobTest.rowOf(menu, dish), "ADD");
        touch(menu.findViewById(R.id.bt_menu));
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull(next);
        OrderCartActivity cart = Robolectric.buildActivity(OrderCartActivity.class, next).setup().get();
        // the cart asks the server for its bill 300 ms after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return cart;
    }

    private static void waitForButton(CartButton button, String title) throws Exception {
        // the button's title changes after a short delay on the looper's clock
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            return title.contentEquals(button.getTitleString());
        });
        assertEquals(title, button.getTitleString().toString());
    }

    private static com.google.gson.JsonArray myOrders() {
        return Data.where(Data.table("order/orders.json", "orders"), "user_id", "1001");
    }
}
