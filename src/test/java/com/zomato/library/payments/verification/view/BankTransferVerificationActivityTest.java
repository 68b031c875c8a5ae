/*
 * Builds the bank transfer verification screen from a BankVerificationModel passed as the
 * init_model extra, and checks the account fields it shows. The test then taps done and waits
 * through the polling phase. The server keeps order 3102 unpaid until the test marks it paid.
 * After that, the screen finishes with RESULT_OK and a VerificationResult under comm_model that
 * carries the same id as its track id.
 */
package com.zomato.library.payments.verification.view;

import static com.library.zomato.ordering.JobTestSupport.touch;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zomato.commons.resources.AppPreferences;
import com.zomato.library.payments.R;
import com.zomato.library.payments.verification.flow.BankVerificationModel;
import com.zomato.library.payments.verification.flow.VerificationResult;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


import stubserver.StubServer;

/**
 * Paying for an order by bank transfer: the screen shows the account to transfer to; after
 * the user says the transfer is made it waits while the order is unpaid, and ends with a successful
 * result only once the test marked the order paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class BankTransferVerificationActivityTest {

    @Before
    public void signIn() {
        StubServer.start();
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
    }

    @Test
    public void showsTheAccountAndSucceedsOnceTheTransferArrives() throws Exception {
        // The model's positional arguments fill the screen's titles, values and instructions. The
        // string 3102 must equal the order id marked paid below, since the result's track id is
        // checked against it.
        BankVerificationModel model = new BankVerificationModel("Zomato Payments", "000123456789", "",
                "Transfer $42.50", 600, "", "Use your bank's app to transfer the amount",
                "Account name", "Account number", "Valid for 10 minutes", "", "3102",
                "Checking your transfer");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankTransferVerificationActivity.class)
                .putExtra("init_model", model);
        BankTransferVerificationActivity activity =
                Robolectric.buildActivity(BankTransferVerificationActivity.class, intent).setup().get();
        // Runs the work posted to the main looper, so the views hold the model's text before they
        // are read.
        ShadowLooper.idleMainLooper();

        assertEquals("Account name", ((TextView) activity.findViewById(R.id.account_name_title)).getText().toString());
        assertEquals("Zomato Payments", ((TextView) activity.findViewById(R.id.account_name)).getText().toString());
        assertEquals("000123456789", ((TextView) activity.findViewById(R.id.account_number)).getText().toString());

        touch(activity.findViewById(R.id.button_done));
        ShadowLooper.idleMainLooper();
        // After done, the instruction fragment's container becomes visible while the screen waits
        // for the payment.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.transfer_instruction_fragment_container).getVisibility());

        // Waits up to 2500 ms and is expected to time out. The result is ignored, and the next
        // line checks that the screen is still open.
        waitUntil(activity::isFinishing, 2500);
        assertFalse("an unpaid order keeps the screen waiting", activity.isFinishing());

        StubServer.markPaid("order", "3102");
        // Once the order is paid, the screen's next check sees it and finishes; the wait returns
        // as soon as it does.
        waitUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries a VerificationResult under comm_model. Its success flag and
        // track id are what the caller reads.
        VerificationResult result = (VerificationResult) shadowOf(activity).getResultIntent().getSerializableExtra("comm_model");
        assertTrue(result.isSuccess());
        assertEquals("3102", result.getTrackId());
    }
}
