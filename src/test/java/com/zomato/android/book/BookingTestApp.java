package com.zomato.android.book;

import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.StandInHostApp;
import com.zomato.ui.android.app.AppContextProvider;

/**
 * Test helper: the Application of the booking tests until the app's own is in: the UI kit's
 * stand-in host (the network against the stand-in server) with asha (user 1001) signed in; the
 * location the headers carry is Market Square's.
 */
public class BookingTestApp extends StandInHostApp {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextProvider.init(this);
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
    }

    @Override
    public double getLatitude() {
        return 12.9750;
    }

    @Override
    public double getLongitude() {
        return 77.6050;
    }
}
