/*
 * Follows a call-back request from the pre-unlock page that GoldUnlockTest.preUnlockPageAtLakeview
 * builds. The tap starts the phone-details screen for a result. The test captures that intent,
 * builds the screen from it and enters a number. It then hands the result back to the unlock
 * screen with receiveResult, because Robolectric neither runs a started activity nor delivers its
 * result by itself. Each test signs in at location 101 first, and the device is released
 * afterwards.
 */
package com.application.zomato.red.nitro.unlockflow.phoneverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.red.nitro.unlockflow.view.GoldUnlockActivity;
import com.application.zomato.red.nitro.unlockflow.view.GoldUnlockTest;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Unlocking a Gold visit: on a partner's pre-unlock page, "Request a call back" opens the
 * phone step (with the member's name and country); an empty number can't be sent, a number comes
 * back to the unlock screen, which books the call-back for it on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldPersonalDetailsTest {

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
    public void aCallBackIsBookedForTheNumberEntered() throws Exception {
        GoldUnlockActivity locked = GoldUnlockTest.preUnlockPageAtLakeview();
        JobTestSupport.touch(locked.getWindow().getDecorView(), "Request a call back");
        // The captured IntentForResult carries the intent the unlock screen sent; the same intent
        // builds the details screen and later routes the result back.
        ShadowActivity.IntentForResult asked = shadowOf(locked).getNextStartedActivityForResult();
        assertEquals(GoldPersonalDetailsActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals("Asha Rao", asked.intent.getStringExtra("user_name"));
        GoldPersonalDetailsActivity activity = Robolectric.buildActivity(GoldPersonalDetailsActivity.class, asked.intent).setup().get();
        ZEditTextFinal mobile = activity.findViewById(R.id.mobile_edit_text);

        // Typing and then clearing checks that Continue is off after an edit leaves the field
        // empty, not only in its starting state.
        mobile.setText("98");
        mobile.setText("");
        assertFalse("no number", activity.findViewById(R.id.continue_button).isEnabled());
        mobile.setText("9876543210");
        assertTrue(activity.findViewById(R.id.continue_button).isEnabled());
        JobTestSupport.touch(activity.getWindow().getDecorView(), "Continue");

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("9876543210", result.getStringExtra("user_phone"));
        // The country id comes back as the string "1" together with the typed number, and both
        // travel in the result intent.
        assertEquals("1", result.getStringExtra("country_id"));
        shadowOf(locked).receiveResult(asked.intent, Activity.RESULT_OK, result);
        // Booking the call-back reaches the server asynchronously, so the test waits for the
        // confirmation dialog before reading its text.
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog booked = ShadowDialog.getLatestDialog();
        String shown = JobTestSupport.shownText(booked.getWindow().getDecorView());
        assertTrue(shown, shown.contains("We will call you at 9876543210 shortly"));
    }
}
