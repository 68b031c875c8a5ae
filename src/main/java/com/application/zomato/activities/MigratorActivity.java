package com.application.zomato.activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.application.zomato.app.AppUtils;
import com.application.zomato.settings2.AppPreferences;

/**
 * Opened by DeepLinkRouter when a link arrives before the app has a location: the link is kept
 * (as Splash keeps a deferred one) and the app starts from Splash, which finds the location; Home
 * then routes the kept link.
 */
public class MigratorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        String link = data != null ? data.toString() : getIntent().getStringExtra("uri");
        if (!TextUtils.isEmpty(link)) {
            AppPreferences.putString("DEEPLINK_URL_KEY", link);
        }
        AppUtils.restartToSplash(this);
    }
}
