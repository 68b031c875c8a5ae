/*
 * Holds the identifiers and strings for one booking flow, together with three callbacks that let
 * the host app react to activity, restaurant and result events. BookingSession keeps one instance
 * after initialize, and callers read the listeners from there. The string fields start as empty
 * strings rather than null, so reading a field that was never set yields empty text.
 */
package com.zomato.android.book.session;

/**
 * Config containing all the listeners and data for booking module
 */

public class BookingConfig {
    private String orderId = "";
    private String bookingSource = "";
    private String initiator = "";
    private String extraInfo = "";
    private String comment = "";

    /**
     * BookingSession.openBooking calls this with the calling activity when the user is not logged
     * in, so it must be set before that call.
     */
    private BookingSession.ActivityListener activityListener;
    private BookingSession.RestaurantListener restaurantListener;
    /**
     * Its onResult receives the activity, a slot type as an int and a RestaurantSummary.
     */
    private BookingSession.ResultListener resultListener;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBookingSource() {
        return bookingSource;
    }

    public void setBookingSource(String bookingSource) {
        this.bookingSource = bookingSource;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public BookingSession.RestaurantListener getRestaurantListener() {
        return restaurantListener;
    }

    public void setRestaurantListener(BookingSession.RestaurantListener restaurantListener) {
        this.restaurantListener = restaurantListener;
    }

    public BookingSession.ActivityListener getActivityListener() {
        return activityListener;
    }

    public void setActivityListener(BookingSession.ActivityListener activityListener) {
        this.activityListener = activityListener;
    }

    public BookingSession.ResultListener getResultListener() {
        return resultListener;
    }

    public void setResultListener(BookingSession.ResultListener resultListener) {
        this.resultListener = resultListener;
    }
}
