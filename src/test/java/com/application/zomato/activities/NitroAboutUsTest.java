package com.application.zomato.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.application.zomato.R;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 41: the drawer's About page (NitroAboutUs) shows the app's version and opens its terms and
 * privacy policy in the app's web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class NitroAboutUsTest {

    @Test
    public void showsTheVersionAndOpensTheTermsAndPrivacyPages() {
        NitroAboutUs activity = Robolectric.buildActivity(NitroAboutUs.class).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.about_us_version)).getText().toString().startsWith("Version "));

        activity.findViewById(R.id.about_us_terms).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getStringExtra("url").contains("terms"));

        activity.findViewById(R.id.about_us_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("url").contains("privacy"));
    }
}
