package com.zomato.library.payments.verification.view;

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
import com.zomato.library.payments.verification.flow.BaseVerificationModel;
import com.zomato.library.payments.verification.flow.VerificationResult;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import stubserver.StubServer;

/**
 * Job 22, paying for an order by UPI: the verification screen waits while the stand-in server
 * answers the payment pending, and hands back a successful result only once the test marked the
 * order paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class UPIVerificationActivityTest {

    @Before
    public void signIn() {
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
    }

    private static UPIVerificationActivity open(String trackId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UPIVerificationActivity.class)
                .putExtra("init_model", new BaseVerificationModel(trackId, "Approve the payment in your UPI app", false, ""));
        return Robolectric.buildActivity(UPIVerificationActivity.class, intent).setup().get();
    }

    @Test
    public void waitsWhilePendingAndSucceedsOnceThePaymentIsMade() throws Exception {
        UPIVerificationActivity activity = open("3101");
        assertEquals("Approve the payment in your UPI app",
                ((TextView) activity.findViewById(R.id.verification_loading_msg)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_view).getVisibility());

        waitUntil(activity::isFinishing, 2500);
        assertFalse("an unpaid order keeps the screen waiting", activity.isFinishing());

        StubServer.markPaid("order", "3101");
        waitUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        VerificationResult result = (VerificationResult) shadowOf(activity).getResultIntent().getSerializableExtra("comm_model");
        assertTrue(result.isSuccess());
        assertEquals("3101", result.getTrackId());
    }
}
