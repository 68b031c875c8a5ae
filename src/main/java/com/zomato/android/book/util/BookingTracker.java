/*
 * Sends booking analytics events, mostly as Jumbo events in the "tableRes" category built from
 * positional variables, plus one pass-through to AnalyticsTracker. Most Jumbo methods put the
 * shared BookingSession.initiator into variable 4, so their events carry whichever initiator was
 * stored last; trackBookingHistory and trackSimpleEvent do not. Where a restaurant is involved,
 * the provider slot holds "MEDIO" for restaurants with isMedioSupport and the Mezzo provider name
 * otherwise.
 */
package com.zomato.android.book.util;

import android.content.Context;
import android.support.annotation.Nullable;

import com.zomato.android.book.session.BookingSession;
import com.zomato.commons.common.AnalyticsTracker;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

public class BookingTracker {
    public static void trackEvent(String category, String action, String label) {
        AnalyticsTracker.sendEvent(category, action, label);
    }

    //Complex booking tracking
    public static void trackRestaurantEvent(Restaurant2 restaurant, String button, String eventValue, String bookingSource) {
        // Unpacks the restaurant into its id, provider flag and provider name, then defers to
        // trackTableResEvent, so both methods produce identical events.
        trackTableResEvent(restaurant.getId(), restaurant.isMedioSupport(), restaurant.getMezzoProvider(), button, eventValue, bookingSource);
    }

    public static void trackTableResEvent(int resId, boolean isMezzo, String providerName, String button, String eventValue, String bookingSource) {
        // Example: isMezzo true gives "MEDIO" whatever providerName holds; false passes
        // providerName through unchanged, even when it is null.
        String provider = isMezzo ? "MEDIO" : providerName;
        // Variables map as 1 button, 2 restaurant id, 3 provider, 4 initiator and 5 booking
        // source; the action is fixed to entryButton.
        JumboEvent jumboEvent = JumboEvent.builder().setCategory("tableRes").setAction("entryButton")
                .setVariable1(button)
                .setVariable2(String.valueOf(resId))
                .setVariable3(provider)
                .setVariable4(BookingSession.initiator)
                .setVariable5(bookingSource)
                .build();
        JumboManager.trackEvent(jumboEvent, eventValue, "");
    }

    public static void trackEntryButton(Context context, String button, String eventValue) {
        // A reduced entryButton event that carries only the button and the initiator, leaving
        // variables 2, 3 and 5 unset.
        JumboEvent jumboEvent = JumboEvent.builder().setCategory("tableRes").setAction("entryButton")
                .setVariable1(button)
                .setVariable4(BookingSession.initiator)
                .build();
        JumboManager.trackEvent(jumboEvent, eventValue, "");
    }

    public static void trackBookingHistory() {
        JumboEvent jumboEvent = JumboEvent.builder().setCategory("tableRes").setAction("bookingHistory")
                .build();
        JumboManager.trackEvent(jumboEvent, "", "");
    }

    /**
     * Unlike the entry-button methods, the caller's event string becomes the action, and name goes
     * in variable 1.
     */
    public static void trackButtonClick(@Nullable Context context, Restaurant2 resData, String event, String name, String eventValue) {
        String provider = resData.isMedioSupport() ? "MEDIO" : resData.getMezzoProvider();
        JumboEvent jumboEvent = JumboEvent.builder().setCategory("tableRes").setAction(event)
                .setVariable1(name)
                .setVariable2(String.valueOf(resData.getId()))
                .setVariable3(provider)
                .setVariable4(BookingSession.initiator)
                .build();
        JumboManager.trackEvent(jumboEvent, eventValue, "");
    }

    /**
     * Here the button name is the action itself, and variable 1 stays unset.
     */
    public static void trackRestaurantButton(@Nullable Context context, Restaurant2 resData, String button, String eventValue) {
        String provider = resData.isMedioSupport() ? "MEDIO" : resData.getMezzoProvider();
        JumboEvent jumboEvent = JumboEvent.builder().setCategory("tableRes").setAction(button)
                .setVariable2(String.valueOf(resData.getId()))
                .setVariable3(provider)
                .setVariable4(BookingSession.initiator)
                .build();
        JumboManager.trackEvent(jumboEvent, eventValue, "");
    }

    //Simple booking tracking
    public static void trackDetailedEvent(String event, String eventAction, String eventName, String bookingSource, String eventValue, String label) {
        // Note the order: eventName goes in variable 1, event in variable 2 and eventValue in
        // variable 5. The label, not eventValue, is the value passed to trackEvent.
        JumboEvent jumboEvent = JumboEvent.builder().setCategory("tableRes").setAction(eventAction)
                .setVariable1(eventName)
                .setVariable2(event)
                .setVariable3(bookingSource)
                .setVariable4(BookingSession.initiator)
                .setVariable5(eventValue)
                .build();
        JumboManager.trackEvent(jumboEvent, label, "");
    }

    public static void trackSimpleEvent(String action, String name, String source, String eventValue, String label) {
        // Source, name, eventValue and label fill slots 1 to 4, so the initiator is not sent, and
        // trackEvent gets empty value arguments.
        JumboEvent jumboEvent = JumboEvent.builder().setCategory("tableRes").setAction(action)
                .setVariable1(source)
                .setVariable2(name)
                .setVariable3(eventValue)
                .setVariable4(label)
                .build();
        JumboManager.trackEvent(jumboEvent, "", "");
    }
}
