package com.application.zomato.red.planpage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.red.RedWebView;
import com.application.zomato.red.histroy.GoldHistoryActivity;
import com.application.zomato.red.nitro.cart.BuyGoldMembershipActivity;
import com.application.zomato.red.nitro.eventcart.BuyEventTicketsActivity;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.ui.android.buttons.WideButton;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * Gold plans and purchase: the Gold link (zomato://gold_home), routed by DeepLinkRouter, opens
 * the plan page, which lists the plans from the server with the default
 * plan picked; its button opens the purchase of that plan, which answers unpaid until the payment
 * is marked paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class GoldPlanPageTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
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
        // the picked plan's mark is a filled radio, and neither it nor the code row's submit icon is the calendar glyph
        assertTrue(shown, shown.contains("◉") && !shown.contains("▦"));

        // a wrong code under "Have a code?", sent from the keyboard, shows the server's error
        ZEditTextFinal code = codeField(page);
        code.getEditText().setText("WRONG42");
        code.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        shown = JobTestSupport.waitForText(page, "This code is not valid");
        assertTrue(shown, shown.contains("This code is not valid"));

        JobTestSupport.touch(JobTestSupport.find(page.getWindow().getDecorView(), WideButton.class));
        Intent buy = shadowOf(page).getNextStartedActivity();
        assertEquals(BuyGoldMembershipActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(12, buy.getIntExtra("plan_id", 0));

        BuyGoldMembershipActivity cart = Robolectric.buildActivity(BuyGoldMembershipActivity.class, buy).setup().get();
        // the cart shows the plan's bill, priced by the server
        shown = JobTestSupport.waitForText(cart, "Gold, 12 months");
        assertTrue(shown, shown.contains("Gold, 12 months") && shown.contains("₹1,499"));
        shown = payAndWait(cart, "Payment pending for plan 12");
        assertTrue(shown, shown.contains("Payment pending for plan 12"));

        StubServer.markPaid("gold", "1001:12");
        shown = payAndWait(cart, "Welcome to Gold");
        assertTrue(shown, shown.contains("Welcome to Gold"));
    }

    /**
     * A plan's cart link is billed the plan's own price, whatever amount it names; a valid code under
     * "Have a code?" opens its plan's cart billed what the code makes it, unpaid.
     */
    @Test
    public void aPlanBoughtWithACodeIsBilledTheCodesAmount() throws Exception {
        BuyGoldMembershipActivity linked = DeepLinkJobSupport.open("zomato://red_cart?plan_id=3&amount=0", BuyGoldMembershipActivity.class);
        String billed = JobTestSupport.waitForText(linked, "Gold, 3 months");
        assertTrue(billed, billed.contains("₹499") && !billed.contains("₹0"));

        GoldPlanPageActivity page = DeepLinkJobSupport.open(
                "zomato://gold_home", GoldPlanPageActivity.class);
        JobTestSupport.waitForText(page, "Have a code?");
        ZEditTextFinal code = codeField(page);
        code.getEditText().setText("GOLDFRIEND");
        code.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        // the screens the page started, up to the plan's purchase
        Intent[] started = new Intent[1];
        JobTestSupport.waitUntil(() -> (started[0] = shadowOf(page).getNextStartedActivity()) != null && started[0].getComponent() != null
                && BuyGoldMembershipActivity.class.getName().equals(started[0].getComponent().getClassName()));
        Intent buy = started[0];
        assertEquals(String.valueOf(buy), 3, buy.getIntExtra("plan_id", 0));

        BuyGoldMembershipActivity cart = Robolectric.buildActivity(BuyGoldMembershipActivity.class, buy).setup().get();
        String shown = JobTestSupport.waitForText(cart, "₹0");
        assertTrue(shown, shown.contains("Gold, 3 months") && shown.contains("₹0") && !shown.contains("₹499"));
        shown = payAndWait(cart, "Payment pending for plan 3");
        assertTrue(shown, shown.contains("Payment pending for plan 3"));
    }

    /** A member's drawer: "Your Gold visits" opens the Gold history page at the member's saving link. */
    @Test
    public void aMembersGoldVisitsOpenFromTheDrawer() throws Exception {
        StubServer.markPaid("gold", "gold-1001");
        GoldHistoryActivity history = DeepLinkJobSupport.fromDrawer(DeepLinkJobSupport.home(), "Your Gold visits", GoldHistoryActivity.class);

        String url = history.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(StubServer.baseUrl() + "red/savings"));
        // and the page loads it
        JobTestSupport.waitUntil(() -> JobTestSupport.find(history.getWindow().getDecorView(), WebView.class) != null);
        assertEquals(url, shadowOf(JobTestSupport.find(history.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    /**
     * A Gold web page's link for two tickets of an event opens the event's cart, which shows the
     * tickets priced by the server and their total, and sends that total; unpaid until marked paid.
     * An event not sold through Gold shows the server's refusal, and Pay stays off.
     */
    @Test
    public void eventTicketsArePricedAndBoughtUnpaidUntilPaid() throws Exception {
        RedWebView web = DeepLinkJobSupport.open("zomato://redwebview?url="
                + Uri.encode(StubServer.baseUrl() + "red/events/7002"), RedWebView.class);
        JobTestSupport.waitUntil(() -> JobTestSupport.find(web.getWindow().getDecorView(), WebView.class) != null);
        WebView page = JobTestSupport.find(web.getWindow().getDecorView(), WebView.class);
        // an event not sold through Gold: its cart shows the server's refusal and can't be paid
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                StubServer.baseUrl() + "red/events/7002?action=show_zevents_payment&event_id=7001&ticket_quantity=2");
        BuyEventTicketsActivity refused = DeepLinkJobSupport.started(BuyEventTicketsActivity.class, "the tickets link");
        String shown = JobTestSupport.waitForText(refused, "Tickets for Saffron Sundays Brunch are not sold through Gold");
        assertTrue(shown, shown.contains("Tickets for Saffron Sundays Brunch are not sold through Gold"));
        assertFalse(JobTestSupport.find(refused.getWindow().getDecorView(), "Pay").isEnabled());
        // the page's "Buy 2 tickets" link, as the web view hands it over
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                StubServer.baseUrl() + "red/events/7002?action=show_zevents_payment&event_id=7002&ticket_quantity=2");
        BuyEventTicketsActivity cart = DeepLinkJobSupport.started(BuyEventTicketsActivity.class, "the tickets link");

        shown = JobTestSupport.waitForText(cart, "2 x Lakeside Jazz Nights");
        assertTrue(shown, shown.contains("₹1,000"));
        // the payment row opens the saved methods of the tickets' page; the method picked takes the row
        JobTestSupport.touch(cart.getWindow().getDecorView(), "Add payment method");
        ShadowActivity.IntentForResult asked = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals("buy_events_page", asked.intent.getStringExtra("source"));
        SelectSavedPaymentMethodsActivity saved = Robolectric.buildActivity(SelectSavedPaymentMethodsActivity.class, asked.intent).setup().visible().get();
        JobTestSupport.touch(saved.getWindow().getDecorView(), "asha@upi");
        shadowOf(cart).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(saved).getResultIntent());
        assertTrue(JobTestSupport.waitForText(cart, "asha@upi").contains("asha@upi"));
        shown = payAndWait(cart, "Payment pending for 2 tickets");
        assertTrue(shown, shown.contains("Payment pending for 2 tickets, ₹1,000"));

        StubServer.markPaid("gold_event", "1001:7002");
        shown = payAndWait(cart, "2 tickets booked");
        assertTrue(shown, shown.contains("2 tickets booked"));
    }

    /** The code's field under "Have a code?", the plan list scrolled down a row at a time to its row. */
    private static ZEditTextFinal codeField(Activity page) {
        RecyclerView plans = JobTestSupport.find(page.getWindow().getDecorView(), RecyclerView.class);
        for (int row = 0; JobTestSupport.find(plans, ZEditTextFinal.class) == null && row < plans.getAdapter().getItemCount(); row++) {
            plans.scrollToPosition(row);
            plans.measure(View.MeasureSpec.makeMeasureSpec(plans.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(plans.getHeight(), View.MeasureSpec.EXACTLY));
            plans.layout(plans.getLeft(), plans.getTop(), plans.getRight(), plans.getBottom());
        }
        return JobTestSupport.find(plans, ZEditTextFinal.class);
    }

    private static String payAndWait(Activity cart, String text) throws Exception {
        JobTestSupport.touch(cart.getWindow().getDecorView(), "Pay");
        return JobTestSupport.waitForText(cart, text);
    }
}
