/*
 * Shows the app's version and opens the terms of use and the privacy policy in WebViewActivity,
 * each under its own title. The toolbar's back control behaves like the system back key.
 */
package com.application.zomato.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

import java.util.Locale;

/**
 * About the app (from the drawer): its version, and its terms of service and privacy policy, each
 * opened in the app's web view.
 */
public class NitroAboutUs extends ZToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // The toolbar listener calls onBackPressed, so its back arrow closes the screen the same
        // way the system back key does.
        setUpNewActionBar(ResourceUtils.getString(R.string.about_us), true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.about_us_version)).setText(
                ResourceUtils.getString(R.string.about_us_version, ApiHttpClient.getVersionName()));
        // The terms page is a fixed address with no parameters, unlike the privacy page below.
        findViewById(R.id.about_us_terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WebViewActivity.newIntent(NitroAboutUs.this,
                        "https://www.dining.example/terms_mobile.html",
                        ResourceUtils.getString(R.string.about_us_terms_of_use)));
            }
        });
        findViewById(R.id.about_us_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The language is read from the default locale on each tap, for example lang=en on
                // an English device, so a locale change made while this screen is open is picked
                // up.
                String url = "https://www.food-app.example/privacy?isApp=1&lang="
                        + Locale.getDefault().getLanguage() + "&user_lang_change=1";
                startActivity(WebViewActivity.newIntent(NitroAboutUs.this, url,
                        ResourceUtils.getString(R.string.about_us_privacypolicy)));
            }
        });
    }
}
