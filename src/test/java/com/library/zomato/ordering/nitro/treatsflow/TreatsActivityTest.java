package com.library.zomato.ordering.nitro.treatsflow;

import static com.library.zomato.ordering.JobTestSupport.dragOpen;
import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.scrollTo;
import static com.library.zomato.ordering.JobTestSupport.shownText;
import static com.library.zomato.ordering.JobTestSupport.touch;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.DeepLinkRouter;
import com.application.zomato.activities.MigratorActivity;
import com.application.zomato.activities.Splash;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.tabbed.home.HomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.treatsflow.treatscart.BuyTreatsCartActivity;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import stubserver.Data;
import stubserver.StubServer;

/**
 * The Treats membership, from its link: the Treats screen shows the plan from the
 * stand-in server, its partner restaurants and, for a user who has not bought it, the button that
 * buys it, which opens the purchase's cart with the plan's bill, whose button pays; the purchase stays unpaid
 * until the test marks it paid, and then the plan offers its auto-renewal switch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TreatsActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @Test
    public void theLinkOpenedBeforeTheAppHasAPlaceWaitsForTheStartToFindOne() throws Exception {
        StubServer.reset();
        SplashTest.setUpDevice();
        AppPreferences.putInt("uid", 1001);
        AppPreferences.putString("access_token", "token-1001");
        DeepLinkJobSupport.open("zomato://treatsintro", MigratorActivity.class);
        DeepLinkJobSupport.started(Splash.class, "the kept link");
        Intent home = SplashTest.nextScreen(20);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        DeepLinkJobSupport.started(DeepLinkRouter.class, "Home, with the kept link");
        TreatsActivity activity = DeepLinkJobSupport.started(TreatsActivity.class, "the kept link");
        // read as a finger scrolls the list from its first row: a partner's card (clickable, so it takes
        // the focus off touch mode) may have scrolled it down
        assertTrue(waitUntil(() -> shownText(activity).contains("How it works")));
    }

    @Test
    public void showsThePlanAndOffersToBuyIt() throws Exception {
        StubServer.reset();
        AppPreferences.putInt("uid", 1001);
        AppPreferences.putString("access_token", "token-1001");
        DeepLinkJobSupport.standAt(101);
        TreatsActivity activity = DeepLinkJobSupport.open("zomato://treatsintro", TreatsActivity.class);
        final View root = activity.getWindow().getDecorView();
        waitUntil(() -> shownText(activity).contains("How it works"));
        List<String> texts = Arrays.asList(shownText(activity).split("\n"));
        assertTrue(texts.toString(), texts.contains("Buy the membership"));
        // A partner restaurant of the plan, and the purchase offered to a user without it.
        assertTrue(texts.toString(), texts.contains("Saffron Court"));
        assertTrue(texts.toString(), texts.contains("Buy Treats $9"));

        touch(root, "Buy Treats $9");
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyTreatsCartActivity.class.getName(), buy.getComponent().getClassName());
        BuyTreatsCartActivity cart = Robolectric.buildActivity(BuyTreatsCartActivity.class, buy).setup().get();
        DialogFragment sheet = (DialogFragment) cart.getSupportFragmentManager().findFragmentByTag("treats_cart");
        View sheetRoot = sheet.getDialog().getWindow().getDecorView();
        waitUntil(() -> shownText(sheetRoot).contains("Order summary"));
        // the bill is scrolled to in the sheet's list, above the pay button
        scrollTo((RecyclerView) sheetRoot.findViewById(R.id.tips_cart), "$9.00");
        String shown = shownText(sheetRoot);
        assertTrue(shown, shown.contains("Treats membership"));
        assertTrue(shown, shown.contains("$9.00"));

        // the button pays: a method first (all the methods, a wallet), then the purchase, which the
        // server keeps unpaid
        // the sheet peeks with its button below the screen: a finger drags it open first
        dragOpen(sheetRoot.findViewById(android.support.design.R.id.design_bottom_sheet));
        touch(sheetRoot, "Add payment method");
        ShadowActivity.IntentForResult asked = shadowOf(cart).getNextStartedActivityForResult();
        SelectAllPaymentActivity all = Robolectric.buildActivity(SelectAllPaymentActivity.class, asked.intent).setup().visible().get();
        waitUntil(() -> shownText(all).contains("Net banking"));
        scrollTo((RecyclerView) all.findViewById(com.zomato.library.payments.R.id.payment_method_recycler_view), "Paytm ($250.00)");
        touch(all.getWindow().getDecorView(), "Paytm ($250.00)");
        shadowOf(cart).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(all).getResultIntent());
        dragOpen(sheetRoot.findViewById(android.support.design.R.id.design_bottom_sheet));
        View pay = sheetRoot.findViewById(R.id.proceed_button);
        assertTrue(waitUntil(() -> pay.isShown() && shownText(pay).contains("Paytm")));
        int[] at = new int[2];
        pay.getLocationOnScreen(at);
        assertTrue("the pay button has a finger's size on the screen", pay.getHeight() > 0 && at[1] + pay.getHeight() <= sheetRoot.getHeight());
        touch(pay);
        JsonArray purchases = Data.table("membership/purchases.json", "purchases");
        // read as the server writes it, under the table's lock
        assertTrue(waitUntil(() -> {
            synchronized (purchases) {
                return Data.where(Data.where(purchases, "kind", "treats"), "user_id", "1001").size() == 1;
            }
        }));
        TreatsActivity unpaid = DeepLinkJobSupport.open("zomato://treatsintro", TreatsActivity.class);
        waitUntil(() -> shownText(unpaid).contains("How it works"));
        assertTrue(shownText(unpaid), shownText(unpaid).contains("Buy Treats $9"));

        // once the test marks the Treats purchase paid, the plan shows the member's auto-renewal switch
        // (on); turning it off reaches the server and the row says the membership now ends
        JsonObject bought = Data.where(Data.where(purchases, "kind", "treats"), "user_id", "1001").get(0).getAsJsonObject();
        StubServer.markPaid("treats", bought.get("purchase_id").getAsString());
        TreatsActivity member = DeepLinkJobSupport.open("zomato://treatsintro", TreatsActivity.class);
        assertTrue(shownText(member), waitUntil(() -> shownText(member).contains("Auto-renew membership")));
        assertTrue(shownText(member), !shownText(member).contains("Buy Treats $9"));
        SwitchCompat renew = find(member.getWindow().getDecorView(), SwitchCompat.class);
        assertTrue("the renewal switch is shown with a size", renew.isShown() && renew.getWidth() > 0 && renew.getHeight() > 0);
        assertTrue(renew.isChecked());
        touch(renew);
        assertTrue(shownText(member), waitUntil(() -> shownText(member).contains("Your membership ends on its expiry date")));
        assertEquals(0, bought.get("auto_renew").getAsInt());
    }
}
