package com.library.zomato.ordering.nitro.cart;

import static com.library.zomato.ordering.JobTestSupport.touch;
import static com.library.zomato.ordering.JobTestSupport.waitForText;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.application.zomato.DeepLinkJobSupport;
import com.google.gson.Gson;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.CrystalInitHelper;
import com.library.zomato.ordering.newpromos.PromoActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuActivity;
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment;
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity;
import com.zomato.ui.android.countrychooser.CountryChooserActivity;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.Data;
import stubserver.StubServer;

/**
 * The cart's steps before an order goes: its personal details hand the user's name and
 * number to the details page; "Apply promo code" lists the server's promos, and the one applied
 * prices the bill; a restaurant whose cart gives a cancel window sends the order only when the
 * window ends, and not at all when it is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutStepsTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        MenuSingleton.getInstance().init();
    }

    @Test
    public void personalDetailsOpenWithTheUsersNameAndNumber() throws Exception {
        OrderCartActivity cart = openCart(5001, "Butter Chicken", 1);
        waitForText(cart, "Asha Rao, +1 555 0101");
        // the personal details row's CHANGE (the address row has its own)
        touch((View) JobTestSupport.reach(cart.getWindow().getDecorView(), "Asha Rao, +1 555 0101").getParent(), "CHANGE");
        Intent asked = shadowOf(cart).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), asked.getComponent().getClassName());
        PersonalDetailsActivity details = Robolectric.buildActivity(PersonalDetailsActivity.class, asked).setup().visible().get();
        String shown = JobTestSupport.shownText(details);
        assertTrue(shown, shown.contains("Asha Rao"));
        assertTrue(shown, shown.contains("+1 555 0101"));
        assertTrue(shown, shown.contains("+1\n"));
    }

    /** A number changed and verified (the code the server sent) in the personal details is the cart's number after it reloads. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aNumberVerifiedInPersonalDetailsIsTheCartsNumber() throws Exception {
        OrderCartActivity cart = openCart(5001, "Butter Chicken", 1);
        waitForText(cart, "Asha Rao, +1 555 0101");
        // the personal details row's CHANGE (the address row has its own)
        touch((View) JobTestSupport.reach(cart.getWindow().getDecorView(), "Asha Rao, +1 555 0101").getParent(), "CHANGE");
        ShadowActivity.IntentForResult asked = shadowOf(cart).getNextStartedActivityForResult();
        PersonalDetailsActivity details = Robolectric.buildActivity(PersonalDetailsActivity.class, asked.intent).setup().visible().get();
        ((ZEditTextFinal) details.findViewById(R.id.mobile_edit_text)).setText("5550199");
        touch(details.getWindow().getDecorView(), "Continue");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitUntil(() -> details.findViewById(R.id.order_verification_code) != null);
        ((EditText) details.findViewById(R.id.order_verification_code)).setText("1234");
        touch(details.findViewById(R.id.order_verification_verify));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitUntil(details::isFinishing);
        shadowOf(cart).receiveResult(asked.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());

        // the cart reloads its menu, whose user has the number verified
        assertTrue(JobTestSupport.shownText(cart), waitUntil(() -> JobTestSupport.reach(cart.getWindow().getDecorView(), "Asha Rao, 5550199") != null));
        assertFalse(JobTestSupport.shownText(cart), JobTestSupport.reach(cart.getWindow().getDecorView(), "Asha Rao, +1 555 0101") != null);
    }

    /** A finger on the number's "+1" opens the countries; the one picked is the code the number is checked with. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCountryPickedForTheNumberIsTheOneItIsCheckedWith() throws Exception {
        OrderCartActivity cart = openCart(5001, "Butter Chicken", 1);
        waitForText(cart, "Asha Rao, +1 555 0101");
        touch((View) JobTestSupport.reach(cart.getWindow().getDecorView(), "Asha Rao, +1 555 0101").getParent(), "CHANGE");
        ShadowActivity.IntentForResult asked = shadowOf(cart).getNextStartedActivityForResult();
        PersonalDetailsActivity details = Robolectric.buildActivity(PersonalDetailsActivity.class, asked.intent).setup().visible().get();
        JobTestSupport.touch(details.getWindow().getDecorView(), "+1");
        ShadowActivity.IntentForResult picker = shadowOf(details).getNextStartedActivityForResult();
        assertEquals("a finger on +1 opens no picker", CountryChooserActivity.class.getName(), picker.intent.getComponent().getClassName());
        CountryChooserActivity countries = Robolectric.buildActivity(CountryChooserActivity.class, picker.intent).setup().visible().get();
        waitForText(countries, "United Kingdom");
        JobTestSupport.touch(countries.getWindow().getDecorView(), "United Kingdom");
        assertTrue("a finger on United Kingdom picks nothing", countries.isFinishing());
        shadowOf(details).receiveResult(picker.intent, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("+44", ((ZEditTextFinal) details.findViewById(R.id.isd_text)).getText());

        ((ZEditTextFinal) details.findViewById(R.id.mobile_edit_text)).setText("7700900123");
        JobTestSupport.touch(details.getWindow().getDecorView(), "Continue");
        assertTrue(JobTestSupport.shownText(details), waitUntil(() -> details.findViewById(R.id.order_verification_code) != null));
        // the code screen holds the country the stand-in answered for the check: the one it was sent
        Fragment code = details.getFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(String.valueOf(code), code instanceof CheckPhoneVerificationFragment);
        assertEquals("215", code.getArguments().getString("verification_country_id"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPromoPickedFromTheListIsAppliedToTheBill() throws Exception {
        OrderCartActivity cart = openCart(5001, "Butter Chicken", 1);
        waitForText(cart, "Apply promo code");
        touch(cart.getWindow().getDecorView(), "Apply promo code");
        ShadowActivity.IntentForResult asked = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(PromoActivity.class.getName(), asked.intent.getComponent().getClassName());
        PromoActivity promos = Robolectric.buildActivity(PromoActivity.class, asked.intent).setup().visible().get();

        // $14.50 reaches WELCOME50's minimum, not FEAST20's: only the first can be applied
        String shown = waitForText(promos, "FEAST20");
        assertTrue(shown, shown.contains("WELCOME50"));
        assertTrue(shown, shown.contains("Add items worth $10.50 more to use FEAST20"));
        assertEquals(shown, 1, shown.split("APPLY", -1).length - 1);
        touch(promos.getWindow().getDecorView(), "APPLY");
        assertTrue(promos.isFinishing());
        shadowOf(cart).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(promos).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // 50% off $14.50, up to $5: $9.50 + 5% tax + $2.00 delivery
        shown = waitForText(cart, "Promo (WELCOME50)");
        assertTrue(shown, shown.contains("-$5.00"));
        assertTrue(shown, shown.contains("$11.98") || shown.contains("$11.97"));
        assertTrue(shown, shown.contains("REMOVE"));

        // with cash on delivery, which takes no promo here (the order then sends none), the promo
        // applied again is not priced: the bill is the one the order will have, and the row says why
        payWithCash(cart);
        waitForText(cart, "$17.23");
        touch(cart.getWindow().getDecorView(), "Apply promo code");
        asked = shadowOf(cart).getNextStartedActivityForResult();
        promos = Robolectric.buildActivity(PromoActivity.class, asked.intent).setup().visible().get();
        waitForText(promos, "WELCOME50");
        touch(promos.getWindow().getDecorView(), "APPLY");
        shadowOf(cart).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(promos).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown = waitForText(cart, "Your total is $17.23");
        assertTrue(shown, shown.contains("Your total is $17.23"));
        assertFalse(shown, shown.contains("Promo (WELCOME50)"));
        assertTrue(shown, shown.contains("Promo codes can't be used with cash on delivery"));
        // its Try another opens the promos again, under their title, whose back arrow returns
        touch(cart.getWindow().getDecorView(), "Try another");
        asked = shadowOf(cart).getNextStartedActivityForResult();
        promos = Robolectric.buildActivity(PromoActivity.class, asked.intent).setup().visible().get();
        assertTrue(waitForText(promos, "WELCOME50").contains("Apply promo code"));
        touch(promos.getWindow().getDecorView(), "←");
        assertTrue(promos.isFinishing());
    }

    @Test
    public void theOrderIsSentWhenTheCancelWindowEndsAndNotWhenItIsCancelled() throws Exception {
        // Dosa Corner's carts give 5 seconds to take an order back
        OrderCartActivity cart = openCart(5002, "Masala Dosa", 2);
        waitForText(cart, "Grand Total");
        payWithCash(cart);
        int before = myOrders();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // the window's bar fills a frame at a time as the clock runs (frames left to run on their
        // own here would fill it at once, within the touch)
        ShadowChoreographer.setPaused(true);
        // cancelled within the window: nothing is sent
        touch(cart.findViewById(R.id.place_order_container));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String shown = JobTestSupport.shownText(cart);
        assertTrue(shown, shown.contains("Placing your order"));
        touch(cart.getWindow().getDecorView(), "Cancel");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(JobTestSupport.waitUntil(() -> myOrders() > before, 1000));
        assertFalse(JobTestSupport.shownText(cart).contains("Placing your order"));
        assertFalse(cart.isFinishing());

        // left to run out: the order goes and its tracking opens
        touch(cart.findViewById(R.id.place_order_container));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(JobTestSupport.shownText(cart).contains("Placing your order"));
        assertEquals(before, myOrders());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ShadowChoreographer.setPaused(false);
        assertTrue(JobTestSupport.shownText(cart), waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            return cart.isFinishing();
        }));
        assertEquals(before + 1, myOrders());
        Intent tracking = shadowOf(cart).getNextStartedActivity();
        assertEquals(CrystalInitHelper.class.getName(), tracking.getComponent().getClassName());
    }

    /** A placed order leaves its restaurant's cart empty; the next cart's button names the method it orders with. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPlacedOrderKeepsNoCartAndTheNextCartNamesItsPaymentMethod() throws Exception {
        OrderMenuActivity menu = DeepLinkJobSupport.open("zomato://ordermenu/5002", OrderMenuActivity.class);
        twoDosas(menu);
        touch(menu.findViewById(R.id.bt_menu));
        Intent opened = shadowOf(menu).getNextStartedActivity();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(menu);
        OrderCartActivity cart = Robolectric.buildActivity(OrderCartActivity.class, opened).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForText(cart, "Grand Total");
        // "Add payment method": cash on delivery on the payments screen
        touch(cart.findViewById(R.id.place_order_container));
        ShadowActivity.IntentForResult asked = shadowOf(cart).getNextStartedActivityForResult();
        SelectAllPaymentActivity methods = Robolectric.buildActivity(SelectAllPaymentActivity.class, asked.intent).setup().visible().get();
        waitForText(methods, "Cash on delivery");
        JobTestSupport.scrollTo((RecyclerView) methods.findViewById(com.zomato.library.payments.R.id.payment_method_recycler_view), "Cash on delivery");
        touch(methods.getWindow().getDecorView(), "Cash on delivery");
        shadowOf(cart).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(methods).getResultIntent());
        assertPlaceOrder(cart);
        // priced again for the method (the button takes no touch until then)
        assertTrue(waitUntil(() -> JobTestSupport.shownText(cart).contains("Grand Total")));
        int before = myOrders();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(cart.findViewById(R.id.place_order_container));
        // the cancel window runs out, the order goes; its tracking covers the cart, which closes the menu
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(JobTestSupport.shownText(cart), waitUntil(cart::isFinishing));
        assertEquals(before + 1, myOrders());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(cart);
        shadowOf(menu).receiveResult(opened, shadowOf(cart).getResultCode(), shadowOf(cart).getResultIntent());
        assertTrue(menu.isFinishing());

        // Dosa Corner again: no cart kept
        menu = DeepLinkJobSupport.open("zomato://ordermenu/5002", OrderMenuActivity.class);
        String shown = waitForText(menu, "Masala Dosa");
        assertFalse(shown, shown.contains("in cart"));
        twoDosas(menu);
        touch(menu.findViewById(R.id.bt_menu));
        OrderCartActivity next = Robolectric.buildActivity(OrderCartActivity.class, shadowOf(menu).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForText(next, "Grand Total");
        assertPlaceOrder(next);
        // the method the order goes with, on the button's payment row
        shown = JobTestSupport.shownText(next.findViewById(R.id.bt_cart_next));
        assertTrue(shown, shown.contains("Payment mode\nCash on delivery"));
    }

    /** The restaurant's menu through its link, the dish added with its stepper, and the cart it opens. */
    private static OrderCartActivity openCart(int resId, String dish, int quantity) throws Exception {
        OrderMenuActivity menu = DeepLinkJobSupport.open("zomato://ordermenu/" + resId, OrderMenuActivity.class);
        waitForText(menu, dish);
        touch(rowOf(menu, dish), "ADD");
        for (int i = 1; i < quantity; i++) {
            // the row slid up from under the cart bar its ADD brings
            View row = rowOf(menu, dish);
            ((RecyclerView) row.getParent()).scrollBy(0, row.getTop());
            touch(rowOf(menu, dish), "+");
        }
        touch(menu.findViewById(R.id.bt_menu));
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull(next);
        OrderCartActivity cart = Robolectric.buildActivity(OrderCartActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return cart;
    }

    /** "Place order" asks for a method: the payments screen (PayForOrderJobTest tests it) answers cash on delivery. */
    private static void payWithCash(OrderCartActivity cart) throws Exception {
        CartButton button = (CartButton) cart.findViewById(R.id.bt_cart_next);
        touch(cart.findViewById(R.id.place_order_container));
        ShadowActivity.IntentForResult asked = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(SelectAllPaymentActivity.class.getName(), asked.intent.getComponent().getClassName());
        PaymentSubtype cash = new Gson().fromJson("{\"type\": \"cash\", \"payment_category\": \"cash\","
                + " \"display_text\": \"Cash on delivery\", \"status\": 1}", PaymentSubtype.class);
        shadowOf(cart).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("generic_payment_method", cash).putExtra("remove_promo", false));
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            return "Place order".contentEquals(button.getTitleString());
        });
        // priced again for the method: the button shows its words again (its spinner takes no touch)
        assertTrue(waitUntil(() -> JobTestSupport.find(button, "Place order") != null
                && JobTestSupport.shownText(cart).contains("Grand Total")));
    }

    /** Two Masala Dosas by the row's stepper, the row first slid up from under the cart bar its ADD brings. */
    private static void twoDosas(OrderMenuActivity menu) throws Exception {
        waitForText(menu, "Masala Dosa");
        touch(rowOf(menu, "Masala Dosa"), "ADD");
        View row = rowOf(menu, "Masala Dosa");
        ((RecyclerView) row.getParent()).scrollBy(0, row.getTop());
        touch(rowOf(menu, "Masala Dosa"), "+");
    }

    /** The cart's button comes to read "Place order" (after a short delay on the looper's clock). */
    private static void assertPlaceOrder(OrderCartActivity cart) throws Exception {
        CartButton button = (CartButton) cart.findViewById(R.id.bt_cart_next);
        assertTrue(String.valueOf(button.getTitleString()), waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            return "Place order".contentEquals(button.getTitleString());
        }));
    }

    /** The menu list's row that shows the dish. */
    private static View rowOf(Activity menu, String dish) {
        View row = JobTestSupport.reach(menu.getWindow().getDecorView(), dish);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static int myOrders() {
        return Data.where(Data.table("order/orders.json", "orders"), "user_id", "1001").size();
    }
}
