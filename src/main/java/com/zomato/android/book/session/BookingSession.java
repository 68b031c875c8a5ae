/*
 * Serves as static, process-wide state for the booking module: the config set by initialize, the
 * tracking initiator read by BookingTracker, and a dates list. initialize must run before
 * openBooking, because the logged-out branch reads the activity listener from the stored config;
 * BookingPrefs is also initialized there. openBooking and createSummaryIntent both overwrite the
 * shared initiator, so tracking events sent afterwards carry the most recent value.
 */
package com.zomato.android.book.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.zomato.android.book.activities.BookingHistoryActivity;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.android.book.util.BookingNavigator;
import com.zomato.android.book.util.BookingPrefs;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.app.AppContextProvider;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.RestaurantSummary;

import java.util.List;

public class BookingSession {
    private static BookingConfig config;
    /**
     * BookingTracker puts this value in variable 4 of most events. It stays empty until
     * openBooking or createSummaryIntent assigns it.
     */
    public static String initiator = "";

    public interface RestaurantListener {
        void onRestaurant(Activity activity, Restaurant2 restaurant);
    }

    public interface ActivityListener {
        void onActivity(Activity activity);
    }

    public interface ResultListener {
        void onResult(Activity activity, int slotType, RestaurantSummary data);
    }

    public static BookingConfig getConfig() {
        return config;
    }

    public static void initialize(BookingConfig config, Context context) {
        BookingSession.config = config;
        BookingPrefs.Initialize(context);
    }

    public static void openBooking(Activity activity, Restaurant2 restaurant, String initiator) {
        // A null or empty initiator throws a RuntimeException before any navigation happens,
        // because tracking reads this value later.
        if(initiator == null || initiator.isEmpty()) {
            throw new RuntimeException("Please provide an initiator for " +
                    "tracking");
        }
        // Logged-in users go straight to the availability screen with no source extra. Otherwise
        // the host's activity listener receives the activity, and the initiator is not stored.
        if(UiUtils.isLoggedIn()){
            BookingSession.initiator = initiator;
            BookingNavigator.openCheckAvailability(activity, restaurant,  null);
        } else {
            config.getActivityListener().onActivity(activity);
        }
    }

    public static void clearDates() {
        // Null or empty lists are skipped, so this call does nothing before the list holds
        // entries.
        if(!ListUtils.isNullOrEmpty(dates)) {
            dates.clear();
        }
    }

    private static List<String> dates;

    @Nullable
    public static List<String> getDates() {
        return dates;
    }

    public static void openBookingHistory(Context context) {
        Intent intent = new Intent(context, BookingHistoryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only orderId, bookingSource and fromBookWebView go into the extras; the initiator is kept in
     * shared state instead. The intent is only built and returned, so the caller must start it.
     */
    public static Intent createSummaryIntent(Context context, String orderId, String bookingSource, String initiator, boolean fromBookWebView) {
        BookingSession.initiator = initiator;
        Intent intent = new Intent(AppContextProvider.getContext(), NitroBookingSummaryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("booking_source", bookingSource);
        intent.putExtra("from_book_webview", fromBookWebView);
        return intent;
    }

}
