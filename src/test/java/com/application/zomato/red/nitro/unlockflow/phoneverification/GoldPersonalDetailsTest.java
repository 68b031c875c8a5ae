package com.application.zomato.red.nitro.unlockflow.phoneverification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.application.zomato.R;
import com.zomato.ui.android.StandInHostApp;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 32, unlocking a Gold visit: the phone step the unlock screen opens (with the user's name and
 * country as it passes them) hands back the number entered, with the country it was given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class GoldPersonalDetailsTest {

    @Test
    public void handsBackTheNumberWithTheCountryItWasGiven() {
        Bundle bundle = new Bundle();
        bundle.putString("user_name", "Asha");
        bundle.putString("user_phone", "");
        bundle.putString("country_id", "2");
        bundle.putString("country_code", "44");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoldPersonalDetailsActivity.class);
        intent.putExtras(bundle);
        GoldPersonalDetailsActivity activity = Robolectric.buildActivity(GoldPersonalDetailsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ((ZEditTextFinal) activity.findViewById(R.id.mobile_edit_text)).setText("9876543210");
        activity.findViewById(R.id.continue_button).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bundle result = shadow.getResultIntent().getExtras();
        assertEquals("9876543210", result.getString("user_phone"));
        assertEquals("Asha", result.getString("user_name"));
        assertEquals("2", result.getString("country_id"));
        assertEquals("44", result.getString("country_code"));
    }
}
