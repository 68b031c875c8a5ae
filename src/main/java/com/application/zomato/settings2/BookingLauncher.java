/*
 * Builds a BookingConfig from stored preferences and the network base URL, attaches three
 * callbacks and passes the result to BookingSession.initialize. The callbacks lead back into the
 * app: one shows a MapFragment2 for a restaurant, one opens the main app activity, and one opens
 * the tabbed restaurant screen for a booking result. Each call reads the preference values fresh,
 * at the moment it runs.
 */
package com.application.zomato.settings2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.application.zomato.app.AppUtils;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.restaurant.MapFragment2;
import com.zomato.android.book.session.BookingConfig;
import com.zomato.android.book.session.BookingSession;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.RestaurantSummary;

public class BookingLauncher {

    public static void openBooking(Context context) {
        // A uid of 0 or less, including the default when none is stored, leaves the booking source
        // as an empty string; uid 42, for example, becomes "42".
        int uid = AppPreferences.getInt("uid", 0);
        String uuid = "";
        if(uid > 0) uuid = Integer.toString(uid);
        BookingConfig config = new BookingConfig();
        // The fields are filled as assigned here: the stored access token goes into the order id,
        // the uid string into the booking source, the API base URL into the initiator and the app
        // id into the comment.
        config.setOrderId(AppPreferences.getString("access_token", ""));
        config.setBookingSource(uuid);
        config.setInitiator(ApiHttpClient.getBaseUrl());
        config.setComment(AppPreferences.getString(AppPreferences.appIdKey, ""));
        config.setRestaurantListener(new BookingSession.RestaurantListener() {
            @Override
            public void onRestaurant(Activity activity, Restaurant2 restaurant) {
                if(restaurant != null) {
                    new MapFragment2(activity, restaurant).show();
                } else {
                    new MapFragment2(activity, restaurant).show();
                }
            }
        });
        config.setActivityListener(new BookingSession.ActivityListener() {
            @Override
            public void onActivity(Activity activity) {
                AppUtils.openZomatoActivity(true, activity);
            }
        });
        config.setResultListener(new BookingSession.ResultListener() {
            @Override
            public void onResult(Activity activity, int resId, RestaurantSummary restaurantSummary) {
                // A null activity skips navigation, since the Intent is built from it and started
                // on it.
                if(activity != null) {
                    Intent intR = new Intent(activity, TabbedRestaurantActivity.class);
                    intR.putExtra("res_id", resId);
                    intR.putExtra("Restaurant", restaurantSummary);
                    // Tags the opened restaurant screen with the trigger page "communicator".
                    intR.putExtra("trigger_page", "communicator");
                    activity.startActivity(intR);
                }
            }
        });
        // Runs only after every field and listener is set, because the config is handed over at
        // this point.
        BookingSession.initialize(config, context);
    }
}
