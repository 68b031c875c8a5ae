/*
 * Tests the all-payment-methods screen opened as the cart would open it. Each test builds the
 * screen with openFromTheCart and follows one kind of method into the screen it launches. For
 * every step, the test takes the launched intent from the Robolectric shadow, builds that activity
 * itself, and drives it. It then hands that activity's result back with receiveResult, which is
 * what makes the methods screen finish with RESULT_OK. The wallet test also reads the one-time
 * password the stub server recorded for the phone and types it in.
 */
package com.zomato.library.payments.paymentmethods.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.scrollTo;
import static com.library.zomato.ordering.JobTestSupport.touch;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zomato.commons.resources.AppPreferences;
import com.google.gson.JsonObject;
import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.banks.BankSelectionActivity;
import com.zomato.library.payments.linkpaytm.LinkWalletActivity;
import com.zomato.library.payments.paymentmethods.bank.AddBankActivityTest;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.ui.android.StandInHostApp;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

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
 * The all-methods screen (the cart's "add a payment method"), which lists the methods from the
 * stand-in server and opens each kind's next step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class SelectAllPaymentActivityTest {

    /**
     * start runs before every test rather than once per class, and reset follows it, so each test
     * begins on a reset server.
     */
    @Before
    public void signIn() {
        StubServer.start();
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
    }

    /**
     * Paying by net banking: net banking opens the bank list, and the bank chosen there is
     * handed back to the cart.
     */
    @Test
    public void netBankingOpensTheBankListAndHandsBackTheBankChosen() throws Exception {
        SelectAllPaymentActivity methods = openFromTheCart();
        View root = methods.getWindow().getDecorView();
        touch(root, "Net banking");

        // Net banking must have started an activity for a result. getNextStartedActivityForResult
        // returns null if none was started, and the next line would then fail on asked.intent.
        ShadowActivity.IntentForResult asked = shadowOf(methods).getNextStartedActivityForResult();
        assertEquals(BankSelectionActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Robolectric does not start the launched activity by itself. The test builds it from the
        // same intent and makes it visible so its rows lay out and take taps.
        BankSelectionActivity banks = Robolectric.buildActivity(BankSelectionActivity.class, asked.intent).setup().visible().get();
        View banksRoot = banks.getWindow().getDecorView();
        touch(banksRoot, "Riverton Savings");
        assertTrue(banks.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());

        // Feeding the bank screen's result intent back under the original request intent is what
        // finishes the methods screen. Its result then carries the chosen Bank under saved_bank.
        shadowOf(methods).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertTrue(methods.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(methods).getResultCode());
        Bank chosen = (Bank) shadowOf(methods).getResultIntent().getSerializableExtra("saved_bank");
        assertNotNull(chosen);
        assertEquals("Riverton Savings", chosen.getName());
    }

    /**
     * Linking a wallet: a pay-later wallet the user hasn't linked opens wallet linking; the
     * one-time password the server sent to the phone links it, and the linked wallet is handed back.
     */
    @Test
    public void aWalletNotLinkedYetIsLinkedWithTheOtpSentToThePhone() throws Exception {
        SelectAllPaymentActivity methods = openFromTheCart();
        View root = methods.getWindow().getDecorView();
        // The list fills only after the server answers; waiting for the first row's text keeps
        // scrollTo from searching an empty list.
        waitUntil(() -> find(root, "Net banking") != null);
        // the pay-later wallets are below the screen's end
        scrollTo((RecyclerView) methods.findViewById(R.id.payment_method_recycler_view), "LazyPay");
        touch(root, "LazyPay");

        ShadowActivity.IntentForResult asked = shadowOf(methods).getNextStartedActivityForResult();
        assertEquals(LinkWalletActivity.class.getName(), asked.intent.getComponent().getClassName());
        // final lets the lambdas and the method reference below capture the linking screen.
        final LinkWalletActivity link = Robolectric.buildActivity(LinkWalletActivity.class, asked.intent).setup().visible().get();
        assertEquals("Enter your phone number", AddBankActivityTest.hint(link, R.id.edit_text_phone));
        assertEquals("Enter the OTP", AddBankActivityTest.hint(link, R.id.edit_text_otp));
        ((ZEditTextFinal) link.findViewById(R.id.edit_text_phone)).setText("5550101");
        // The first submit carries only the phone number. The OTP field becomes visible once that
        // request has been handled, which the next wait relies on.
        touch(link.findViewById(R.id.button_submit));
        final View otpField = link.findViewById(R.id.edit_text_otp);
        waitUntil(() -> otpField.getVisibility() == View.VISIBLE);
        // Each OTP the server sends is recorded in the otps table of payment/methods.json by
        // phone, so the test reads the code there. A null here means no OTP was sent for 5550101.
        JsonObject sent = Data.find(Data.table("payment/methods.json", "otps"), "phone", "5550101");
        assertNotNull(sent);
        ((ZEditTextFinal) otpField).setText(sent.get("otp").getAsString());
        // The second tap submits the OTP. On success, the linking screen finishes with RESULT_OK
        // and a Wallet under linked_wallet.
        touch(link.findViewById(R.id.button_submit));
        waitUntil(link::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(link).getResultCode());
        Wallet linked = (Wallet) shadowOf(link).getResultIntent().getSerializableExtra("linked_wallet");
        assertEquals("LazyPay", linked.getName());

        // Passing the linking result back to the methods screen makes it finish with RESULT_OK in
        // turn, as with the bank list.
        shadowOf(methods).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(link).getResultIntent());
        assertTrue(methods.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(methods).getResultCode());
    }

    private static SelectAllPaymentActivity openFromTheCart() {
        // The extras imitate the cart's launch: restaurant id 5001, source order_cart_page and a
        // subtotal of 42.5.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAllPaymentActivity.class)
                .putExtra("res_id", 5001)
                .putExtra("source", "order_cart_page")
                .putExtra("sub_total_amount", 42.5);
        return Robolectric.buildActivity(SelectAllPaymentActivity.class, intent).setup().visible().get();
    }
}
