package com.application.zomato.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.zomato.commons.resources.AppPreferences;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 41: the About row of Home's drawer opens the About page (NitroAboutUs), which shows the app's version and opens its terms and
 * privacy policy in the app's web view.
 */
@RunWith(RobolectricTestRunner.class)
public class NitroAboutUsTest {

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void showsTheVersionAndOpensTheTermsAndPrivacyPages() throws Exception {
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
        DeepLinkJobSupport.standAt(101);
        NitroAboutUs activity = DeepLinkJobSupport.fromDrawer(DeepLinkJobSupport.home(), "About", NitroAboutUs.class);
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
