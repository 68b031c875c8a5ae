package com.zomato.library.payments.paymentmethods.view;

import static com.library.zomato.ordering.JobTestSupport.scrollTo;
import static com.library.zomato.ordering.JobTestSupport.waitForText;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.application.zomato.DeepLinkJobSupport;
import com.google.gson.JsonArray;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.CrystalInitHelper;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.OnlineMenuJobTest;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuActivity;
import com.zomato.library.payments.banks.BankSelectionActivity;
import com.zomato.library.payments.verification.view.BankTransferVerificationActivity;
import com.zomato.library.payments.verification.view.UPIVerificationActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Data;
import stubserver.StubServer;
import stubserver.routes.OrderRoutes;

/**
 * Paying for an order: in a cart opened from a restaurant's order link, a wallet picked
 * from all the methods and then a UPI id picked from the saved ones come back to the cart, which
 * shows each; the order placed by UPI goes to the UPI app, then waits on the verification screen
 * while the stand-in answers it unpaid, and opens its tracking once the test marks it paid; an order
 * paid by bank transfer shows the account to transfer to.
 */
@RunWith(RobolectricTestRunner.class)
public class PayForOrderJobTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void aWalletThenAUpiIdChosenShowInTheCartAndTheOrderIsPaidByUpi() throws Exception {
        OrderCartActivity cart = cartOfButterChicken();

        // no method yet: all the methods, and the wallet's row
        idle(2);
        JobTestSupport.touch(cart.findViewById(R.id.place_order_container));
        ShadowActivity.IntentForResult asked = asked(cart, SelectAllPaymentActivity.class.getName());
        SelectAllPaymentActivity all = Robolectric.buildActivity(SelectAllPaymentActivity.class, asked.intent).setup().visible().get();
        waitForText(all, "Net banking");
        scrollTo((RecyclerView) all.findViewById(com.zomato.library.payments.R.id.payment_method_recycler_view), "Paytm ($250.00)");
        JobTestSupport.touch(all.getWindow().getDecorView(), "Paytm ($250.00)");
        assertEquals(Activity.RESULT_OK, shadowOf(all).getResultCode());
        shadowOf(cart).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(all).getResultIntent());
        shows(cart, "Paytm");

        // the payment row opens the saved methods, and the UPI id's row
        idle(2);
        JobTestSupport.touch(cart.findViewById(R.id.payment_container));
        asked = asked(cart, SelectSavedPaymentMethodsActivity.class.getName());
        SelectSavedPaymentMethodsActivity saved = Robolectric.buildActivity(SelectSavedPaymentMethodsActivity.class, asked.intent).setup().visible().get();
        waitForText(saved, "asha@upi");
        scrollTo(JobTestSupport.find(saved.getWindow().getDecorView(), RecyclerView.class), "asha@upi");
        JobTestSupport.touch(saved.getWindow().getDecorView(), "asha@upi");
        assertEquals(Activity.RESULT_OK, shadowOf(saved).getResultCode());
        shadowOf(cart).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(saved).getResultIntent());
        String shown = shows(cart, "asha@upi");
        assertFalse(shown, shown.contains("Paytm"));

        // placed by UPI: the UPI app the server names (installed here), then the verification
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(upiApp());
        idle(2);
        JobTestSupport.touch(cart.findViewById(R.id.place_order_container));
        asked = asked(cart, OrderRoutes.UPI_APP);
        JsonArray orders = Data.where(Data.table("order/orders.json", "orders"), "user_id", "1001");
        String orderId = orders.get(orders.size() - 1).getAsJsonObject().get("id").getAsString();
        assertEquals("upi", orders.get(orders.size() - 1).getAsJsonObject().get("payment_method").getAsString());
        shadowOf(cart).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("Status", "SUBMITTED"));
        asked = asked(cart, UPIVerificationActivity.class.getName());
        UPIVerificationActivity verification = Robolectric.buildActivity(UPIVerificationActivity.class, asked.intent).setup().get();
        assertFalse("unpaid, the screen waits", waitUntil(verification::isFinishing, 2500));

        StubServer.markPaid("order", orderId);
        assertTrue(waitUntil(verification::isFinishing));
        shadowOf(cart).receiveResult(asked.intent, shadowOf(verification).getResultCode(), shadowOf(verification).getResultIntent());
        assertTrue(waitUntil(cart::isFinishing));
        Intent tracking;
        do {
            tracking = shadowOf(cart).getNextStartedActivity();
        } while (tracking != null && !CrystalInitHelper.class.getName().equals(tracking.getComponent() != null ? tracking.getComponent().getClassName() : null));
        assertNotNull("the order's tracking", tracking);
    }

    /** Paid by bank transfer (all the methods, Bank transfer, a bank): the order shows the transfer to make. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aBankTransferOrderShowsTheAccountToPay() throws Exception {
        OrderCartActivity cart = cartOfButterChicken();
        idle(2);
        JobTestSupport.touch(cart.getWindow().getDecorView(), "Add payment method");
        ShadowActivity.IntentForResult asked = asked(cart, SelectAllPaymentActivity.class.getName());
        SelectAllPaymentActivity all = Robolectric.buildActivity(SelectAllPaymentActivity.class, asked.intent).setup().visible().get();
        waitForText(all, "Bank transfer");
        scrollTo((RecyclerView) all.findViewById(com.zomato.library.payments.R.id.payment_method_recycler_view), "Bank transfer");
        JobTestSupport.touch(all.getWindow().getDecorView(), "Bank transfer");
        ShadowActivity.IntentForResult banks = asked(all, BankSelectionActivity.class.getName());
        BankSelectionActivity bank = Robolectric.buildActivity(BankSelectionActivity.class, banks.intent).setup().visible().get();
        JobTestSupport.touch(bank.getWindow().getDecorView(), "First Springfield Bank");
        shadowOf(all).receiveResult(banks.intent, Activity.RESULT_OK, shadowOf(bank).getResultIntent());
        shadowOf(cart).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(all).getResultIntent());
        shows(cart, "First Springfield Bank");

        idle(2);
        JobTestSupport.touch(cart.getWindow().getDecorView(), "Place order");
        asked = asked(cart, BankTransferVerificationActivity.class.getName());
        BankTransferVerificationActivity transfer = Robolectric.buildActivity(BankTransferVerificationActivity.class, asked.intent).setup().get();
        String shown = waitForText(transfer, "Order Payments");
        assertTrue(shown, shown.contains("Transfer\n$17.23"));
        assertTrue(shown, shown.contains("I have made the transfer"));
    }

    /** The screen (by class) or other app (by package) the activity started for a result. */
    private static ShadowActivity.IntentForResult asked(Activity activity, String name) throws Exception {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        assertTrue(name, waitUntil(() -> {
            for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                Intent i = next.intent;
                if (name.equals(i.getComponent() != null ? i.getComponent().getClassName() : i.getPackage())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    private static PackageInfo upiApp() {
        PackageInfo app = new PackageInfo();
        app.packageName = OrderRoutes.UPI_APP;
        return app;
    }

    /** Asha's cart of one Butter Chicken, added from Saffron Court's menu, priced by the server. */
    private static OrderCartActivity cartOfButterChicken() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        MenuSingleton.getInstance().init();
        OrderMenuActivity menu = DeepLinkJobSupport.open("zomato://ordermenu/5001", OrderMenuActivity.class);
        waitForText(menu, "Butter Chicken");
        JobTestSupport.touch(OnlineMenuJobTest.rowOf(menu, "Butter Chicken"), "ADD");
        JobTestSupport.touch(menu.findViewById(R.id.bt_menu));
        OrderCartActivity cart = Robolectric.buildActivity(OrderCartActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        shows(cart, "Grand Total");
        return cart;
    }

    /** Waits until the screen shows the text, on the looper's clock too (the cart asks the server a moment after a change). */
    private static String shows(Activity screen, String text) throws Exception {
        assertTrue(text, waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return JobTestSupport.shownText(screen).contains(text);
        }));
        return JobTestSupport.shownText(screen);
    }

    /** A while on the looper's clock (the cart's rows take no taps in quick succession). */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
