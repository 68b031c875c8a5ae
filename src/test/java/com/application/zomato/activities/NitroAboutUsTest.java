package com.application.zomato.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.application.zomato.tabbed.home.HomeActivity;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.zomato.commons.resources.AppPreferences;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Job 41: the About row of Home's drawer opens the About page (NitroAboutUs), which shows the app's version and opens its terms and
 * privacy policy in the app's web view, and its title bar's arrow goes back; the drawer's Rate us row opens the store's page of this app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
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
        HomeActivity home = DeepLinkJobSupport.home();
        NitroAboutUs activity = DeepLinkJobSupport.fromDrawer(home, "About", NitroAboutUs.class);
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.about_us_version)).getText().toString());

        JobTestSupport.touch(activity.getWindow().getDecorView(), "Terms of Service");
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getStringExtra("url").contains("terms"));

        JobTestSupport.touch(activity.getWindow().getDecorView(), "Privacy Policy");
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("url").contains("privacy"));
        // the title bar's back arrow leaves the page
        JobTestSupport.touch(activity.getWindow().getDecorView(), "←");
        assertTrue(activity.isFinishing());

        // the drawer's Rate us opens the store's page of this app
        JobTestSupport.touch(home.findViewById(R.id.drawer_container), "Rate us");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), rate.getDataString());
    }

    /** A phone link followed on the terms page is left to the web view (it crashed reading the opaque link's query). */
    @Test
    public void aPhoneLinkOnTheTermsPageIsLeftToTheWebView() {
        Intent terms = WebViewActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), "https://www.zomato.com/terms", null, true);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, terms).setup().get();
        WebView web = page.findViewById(R.id.zomato_web_view);
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:+918012345678"));
    }
}
