/*
 * Builds intents for the booking screens and starts them for a result, and also assembles and
 * submits a booking request. Both check-availability paths use request code 3456 and the cancel
 * popup uses 44, so a calling activity's onActivityResult can tell the results apart by those
 * codes. The restaurant, booking details and cancel reasons travel as intent extras under fixed
 * keys.
 */
package com.zomato.android.book.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.zomato.android.book.activities.PopupActivity;
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.CancelReasons;
import com.zomato.android.book.requests.BookingRequest;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.zdatakit.interfaces.LifecycleListener;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

/**
 * Class for handling common navigations in booking module
 */

public class BookingNavigator {
    public static void openModifyBooking(Activity activity, Restaurant2 restaurant, BookingDetails bookingDetails) {
        // The modify screen opens only when the booking has a restaurant attached; otherwise the
        // call does nothing. The "res" extra carries the separate restaurant argument, not the
        // restaurant taken from bookingDetails.
        if (bookingDetails.getRestaurant() != null) {
            Intent intent = new Intent(activity, CheckAvailabilityActivity.class);
            intent.putExtra("res", restaurant);
            intent.putExtra("source", "modify");
            intent.putExtra("booking_details", bookingDetails);
            activity.startActivityForResult(intent, 3456);
        }
    }

    public static void showCancelPopup(FragmentActivity activity, String orderId, boolean isMedioSupport, CancelReasons reasons) {
        // Nothing is started when reasons says the popup should not be shown.
        if (reasons.shouldShowPopup()) {
            // An IllegalStateException raised while building or starting the popup is logged
            // rather than thrown, so the caller carries on without the popup.
            try {
                Bundle data = new Bundle();
                data.putString("order_id", orderId);
                data.putInt("flow", 0);
                data.putBoolean("is_medio_support", isMedioSupport);
                data.putSerializable("cancel_reasons", reasons);
                Intent intent = new Intent(activity, PopupActivity.class);
                intent.putExtras(data);
                activity.startActivityForResult(intent, 44);
            } catch (IllegalStateException e) {
                CrashlyticsLogger.logException(e);
            }
        }
    }

    public static void submitBookingRequest(String orderId, boolean fromBookWebView, String bookingSource, String initiator, String comment, LifecycleListener listener) {
        // The listener's onStart runs first, before the request object is created.
        listener.onStart();
        BookingRequest bookingRequest = new BookingRequest();
        bookingRequest.setOrderId(orderId);
        bookingRequest.setBookingSource(bookingSource);
        bookingRequest.setInitiator(initiator);
        bookingRequest.setFromBookWebview(fromBookWebView);
        bookingRequest.setComment(comment);
        bookingRequest.submit();
        bookingRequest.setListener(listener);
    }

    public static void openCheckAvailability(Activity context, Restaurant2 restaurant, @Nullable String source) {
        Intent intent = new Intent(context, CheckAvailabilityActivity.class);
        intent.putExtra("res", restaurant);
        // The source extra is added only when it is non-empty, so a null or empty source leaves
        // the extra absent rather than blank.
        if(source != null && !source.isEmpty()){
            intent.putExtra("source", source);
        }
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
        // CheckAvailabilityActivity in the task, so repeated opens do not pile screens on top of
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivityForResult(intent, 3456);
    }
}
