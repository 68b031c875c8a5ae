/*
 * Launches PaymentWebviewActivity under Robolectric and checks the result code and result intent
 * it finishes with. open() builds a launch intent that points the checkout and response URLs at
 * the base address from StubServer.start(), with track id card-7, and takes the activity through
 * setup. Each test then either feeds a URL to shouldOverrideUrl or presses back, and reads the
 * outcome from the activity's Robolectric shadow.
 */
package com.zomato.library.payments.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zomato.ui.android.StandInHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The payment page (card verification, wallet recharge): how it ends decides the result its
 * caller gets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class PaymentWebviewActivityTest {

    /**
     * The tests build their response URLs from another StubServer.start() call, so they rely on
     * repeated calls giving the same base as the response_url extra set here.
     */
    private static PaymentWebviewActivity open() {
        String base = StubServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentWebviewActivity.class)
                .putExtra("track_id", "card-7")
                .putExtra("checkout_url", base + "payments/pay?kind=card&track_id=card-7")
                .putExtra("response_url", base + "payments/response")
                .putExtra("title", "Card verification");
        // setup() takes the activity through its create-to-resume lifecycle, so it is live before
        // the test calls into it.
        return Robolectric.buildActivity(PaymentWebviewActivity.class, intent).setup().get();
    }

    @Test
    public void theResponsePageEndsThePaymentWithItsStatus() {
        PaymentWebviewActivity paid = open();
        // The true return means the activity consumed this navigation. With status=success it
        // finishes with RESULT_PAID and hands back the launch track id, card-7, in the result
        // intent.
        assertTrue(paid.shouldOverrideUrl(StubServer.start() + "payments/response?status=success"));
        assertTrue(paid.isFinishing());
        assertEquals(PaymentWebviewActivity.RESULT_PAID, shadowOf(paid).getResultCode());
        assertEquals("card-7", shadowOf(paid).getResultIntent().getStringExtra("track_id"));

        PaymentWebviewActivity declined = open();
        // The message arrives URL-encoded as Card%20declined and is expected back decoded, as
        // "Card declined", alongside RESULT_MESSAGE.
        declined.shouldOverrideUrl(StubServer.start() + "payments/response?status=failed&message=Card%20declined");
        assertEquals(PaymentWebviewActivity.RESULT_MESSAGE, shadowOf(declined).getResultCode());
        assertEquals("Card declined", shadowOf(declined).getResultIntent().getStringExtra("message"));

        PaymentWebviewActivity pending = open();
        pending.shouldOverrideUrl(StubServer.start() + "payments/response?status=pending");
        assertEquals("a payment still pending is not reported paid", PaymentWebviewActivity.RESULT_MESSAGE, shadowOf(pending).getResultCode());
    }

    @Test
    public void leavingThePageCancelsThePayment() {
        PaymentWebviewActivity page = open();
        // Going back without reaching the response URL finishes the activity with
        // RESULT_CANCELLED.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(PaymentWebviewActivity.RESULT_CANCELLED, shadowOf(page).getResultCode());
    }
}
