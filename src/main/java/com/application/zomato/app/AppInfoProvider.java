/*
 * Supplies the Jumbo logging configuration from stored app preferences through one eagerly created
 * instance. Each getter reads its preference key at call time; a missing string key gives an empty
 * string and a missing int key gives 0. The context returned is the application context of
 * ZomatoApp.
 */
package com.application.zomato.app;

import android.content.Context;

import com.zomato.commons.logging.jumbo2.JumboConfigSource;
import com.zomato.commons.resources.AppPreferences;

public class AppInfoProvider implements JumboConfigSource {

    private static AppInfoProvider instance = new AppInfoProvider();

    public static AppInfoProvider getInstance() {
        return instance;
    }

    private AppInfoProvider() {
    }

    @Override
    public Context getContext() {
        return ZomatoApp.getInstance().getApplicationContext();
    }

    @Override
    public String getAppType() {
        return AppPreferences.getString("app_type", "");
    }

    @Override
    public String getDeviceId() {
        return AppPreferences.getString("app_id", "");
    }

    @Override
    public int getUserId() {
        return AppPreferences.getInt("uid", 0);
    }

    @Override
    public String getAppVersion() {
        return AppPreferences.getString("version_string", "");
    }

    @Override
    public int getLocation() {
        return AppPreferences.getInt("city_id", 0);
    }


}
