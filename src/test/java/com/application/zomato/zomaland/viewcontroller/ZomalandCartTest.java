/*
 * Drives a ticket purchase from the cart link to the booking summary and tickets list, against the
 * StubServer. Robolectric records each screen the cart starts instead of opening it, so the test
 * builds each one from its recorded intent, works it, and hands its result back to the cart with
 * receiveResult, which moves the cart to its next step. The started helper pulls the wanted
 * for-result start from the cart's queue and drops any other. StubServer.markPaid changes the
 * server's record of the order before the payment page reports success.
 */
package com.application.zomato.zomaland.viewcontroller;

import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.touch;
import static com.library.zomato.ordering.JobTestSupport.waitForText;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.library.payments.common.PaymentsFragmentContainerActivity;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.webview.PaymentWebviewActivity;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import stubserver.StubServer;

/**
 * Buying event tickets: the event's cart link (zomato://zlcart?event_id=), routed by
 * DeepLinkRouter, opens the cart with the event's tickets; a picked ticket is priced by the server,
 * paid with a saved card (its CVV asked), and the booking is confirmed only once its payment is
 * marked paid.
 */
@RunWith(RobolectricTestRunner.class)
public class ZomalandCartTest {

    /**
     * Runs once before either test, so both tests share one running server.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * Each test signs in through DeepLinkJobSupport before it opens the cart link.
     */
    @Before
    public void signIn() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPickedTicketIsPricedPaidAndItsBookingConfirmed() throws Exception {
        CartActivity cart = DeepLinkJobSupport.open("zomato://zlcart?event_id=77", CartActivity.class);
        // waitForText returns every text the screen shows, list rows included as it scrolls
        // through them, so the other ticket name and the Sold out mark are checked in the same
        // string.
        String shown = waitForText(cart, "Fan pit");
        assertTrue(shown, shown.contains("General entry"));
        assertTrue(shown, shown.contains("Sold out"));

        // touch scrolls the lists until a view reads ADD and taps the first one found depth-first;
        // after the pick, the server's price of $20.00 shows with the payment prompt.
        touch(cart.getWindow().getDecorView(), "ADD");
        shown = waitForText(cart, "Choose a payment method");
        assertTrue(shown, shown.contains("$20.00"));

        // With no payment method picked yet, the place-order bar starts the saved-methods screen
        // for a result.
        touch(cart.findViewById(R.id.place_order_container));
        ShadowActivity.IntentForResult asked = started(cart, SelectSavedPaymentMethodsActivity.class);
        // setup() runs the picker through create, start and resume on its recorded intent, so it
        // loads its methods as if it had been launched.
        Activity methods = Robolectric.buildActivity(SelectSavedPaymentMethodsActivity.class, asked.intent).setup().get();
        RecyclerView list = find(methods.getWindow().getDecorView(), RecyclerView.class);
        // Waits for more than two rows, so the saved cards have loaded before reach scrolls for
        // the one labelled Personal.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        // reach returns the text view reading Personal; the loop after it climbs to the enclosing
        // ZListItem, so the tap lands on the row itself.
        View card = JobTestSupport.reach(list, "Personal");
        while (!(card instanceof ZListItem)) card = (View) card.getParent();
        touch(card);
        // Hands the picker's result code and data to the cart as its activity result; without this
        // the cart never learns the card and Pay $20.00 never shows.
        shadowOf(cart).receiveResult(asked.intent, shadowOf(methods).getResultCode(), shadowOf(methods).getResultIntent());
        waitForText(cart, "Pay $20.00");

        // The same bar, now with a card chosen, asks for the card's CVV on a second screen.
        touch(cart.findViewById(R.id.place_order_container));
        ShadowActivity.IntentForResult cvvAsked = started(cart, PaymentsFragmentContainerActivity.class);
        Activity cvv = Robolectric.buildActivity(PaymentsFragmentContainerActivity.class, cvvAsked.intent).setup().get();
        assertNotNull(find(cvv.getWindow().getDecorView(), "←"));
        ((ZEditTextFinal) cvv.findViewById(R.id.card_cvv_enter_cvv)).setText("123");
        touch(cvv.findViewById(R.id.card_cvv_submit));
        // The CVV screen finishes after submit; only then are its result code and data final for
        // passing back.
        waitUntil(cvv::isFinishing);
        shadowOf(cart).receiveResult(cvvAsked.intent, shadowOf(cvv).getResultCode(), shadowOf(cvv).getResultIntent());

        // the booking answers unpaid: the payment page opens
        ShadowActivity.IntentForResult payAsked = started(cart, PaymentWebviewActivity.class);
        // The order id the cart put on the payment page's intent is the one markPaid needs.
        String orderId = payAsked.intent.getStringExtra("order_id");
        PaymentWebviewActivity page = Robolectric.buildActivity(PaymentWebviewActivity.class, payAsked.intent).setup().get();

        // Marked before the success URL reaches the page, so when the cart's next step reads the
        // order from the server it is already paid and the summary shows Booking confirmed, not
        // Payment pending.
        StubServer.markPaid("zomaland", orderId);
        // Feeds the page the URL it would be sent to on success: the intent's response_url with
        // &status=success appended, which assumes response_url already carries a query.
        page.shouldOverrideUrl(payAsked.intent.getStringExtra("response_url") + "&status=success");
        shadowOf(cart).receiveResult(payAsked.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The summary is started with a plain start, not for a result, so it comes from the other
        // queue.
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderSummaryActivity.class.getName(), next.getComponent().getClassName());
        OrderSummaryActivity summary = Robolectric.buildActivity(OrderSummaryActivity.class, next).setup().get();
        shown = waitForText(summary, "Booking confirmed");
        assertTrue(shown, shown.contains("General entry x 1"));
        assertFalse(shown, shown.contains("Payment pending"));
        // the event's name and venue head the booking, and a ticket row's amount stands on its label's line, at its right
        assertTrue(shown, shown.contains("Zomaland Springfield") && shown.contains("Riverside Grounds"));
        // Each array gets x then y of the view's top-left corner in the window.
        int[] label = new int[2], amount = new int[2];
        find(summary.getWindow().getDecorView(), "General entry x 1").getLocationInWindow(label);
        find(summary.getWindow().getDecorView(), "$20.00").getLocationInWindow(amount);
        // Passes when the tops match and the amount starts further right: a label at [16, 400]
        // with an amount at [290, 400] passes, while an amount at [16, 440], on the next line,
        // fails.
        assertTrue("label at " + Arrays.toString(label) + ", amount at " + Arrays.toString(amount),
                amount[1] == label[1] && amount[0] > label[0]);

        // the red button under the booking reads "Your tickets", is finger-sized, and a touch on it opens the tickets list
        View yourTickets = find(summary.getWindow().getDecorView(), "Your tickets");
        assertNotNull("no button reads Your tickets: " + shown, yourTickets);
        View button = summary.findViewById(R.id.zl_summary_btn_next);
        // 48 dp converted to pixels by the screen density: at a density of 2.0 the button must be
        // at least 96 px high.
        assertTrue("button " + button.getHeight() + " px high", button.getHeight() >= 48 * summary.getResources().getDisplayMetrics().density);
        JobTestSupport.touch(yourTickets);
        // Null here means the touch started nothing, reported with its own message rather than a
        // NullPointerException on the next line.
        next = shadowOf(summary).getNextStartedActivity();
        assertNotNull("Your tickets opened nothing", next);
        assertEquals(TicketsListActivity.class.getName(), next.getComponent().getClassName());
        TicketsListActivity tickets = Robolectric.buildActivity(TicketsListActivity.class, next).setup().get();
        // Waits until the tickets screen shows Your tickets anywhere in its shown text, list rows
        // included.
        assertTrue(waitUntil(() -> JobTestSupport.shownText(tickets).contains("Your tickets")));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theTotalBeforeAnyPickIsInTheEventsCurrency() throws Exception {
        CartActivity cart = DeepLinkJobSupport.open("zomato://zlcart?event_id=77", CartActivity.class);
        String shown = waitForText(cart, "Total cost");
        // Consecutive lines in the shown text: the label's view is followed by the amount's, and
        // the trailing newline makes $0.00 the whole text, so neither $0.001 nor an amount in
        // another currency passes.
        assertTrue(shown, shown.contains("Total cost\n$0.00\n"));
    }

    /** The screen of that class the cart started for a result (waits for it, at most 20 s). */
    private static ShadowActivity.IntentForResult started(Activity cart, Class<?> screen) throws Exception {
        // A one-element array lets the polling lambda store what it finds, since a lambda may only
        // read effectively final locals.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> {
            ShadowActivity.IntentForResult next;
            // Drains the cart's queue of for-result starts on each poll; a start for another class
            // is taken off the queue and dropped, and draining stops at the first match, leaving
            // later starts queued.
            while (found[0] == null && (next = shadowOf(cart).getNextStartedActivityForResult()) != null) {
                if (screen.getName().equals(next.intent.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        // The value waitUntil returns is not checked; this assertion fails with the screen's
        // simple name if no such start appeared within 20 s.
        assertTrue(screen.getSimpleName(), found[0] != null);
        return found[0];
    }
}
