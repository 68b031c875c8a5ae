/*
 * Presenter for buying event tickets on top of the gold cart flow. It keeps the event id and the
 * ticket quantity in the primary and secondary counts of a GoldCartCountsModel. It restores these
 * from a Bundle and writes them as string request params, adding the total amount for cart calls.
 * The remaining methods supply event-specific analytics names, the summary title, a cart type and
 * a payment-screen source.
 */
package com.application.zomato.red.nitro.eventcart;

import android.os.Bundle;

import com.application.zomato.analytics.JumboEventTracker;
import com.application.zomato.red.gold.CheckoutResponse;
import com.application.zomato.red.nitro.cart.GoldCartCountsModel;
import com.application.zomato.red.nitro.cart.GoldCartPresenter;
import com.application.zomato.red.nitro.cart.GoldCartView;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.ui.android.analytics.AnalyticsHelper;

import java.util.HashMap;

public class EventCartPresenter extends GoldCartPresenter<GoldCartCountsModel> {

    public EventCartPresenter(GoldCartView view) {
        super(view, new GoldCartCountsModel());
    }

    @Override
    public void restoreFromBundle(Bundle savedState) {
        // A missing key leaves the matching count or trigger identifier unchanged; a null bundle
        // changes nothing.
        if(savedState != null) {
            if(savedState.containsKey("event_id")) {
                cartModel.setPrimaryCount(savedState.getInt("event_id"));
            }
            if (savedState.containsKey("ticket_quantity")) {
                cartModel.setSecondaryCount(savedState.getInt("ticket_quantity"));
            }
            if(savedState.containsKey("trigger_identifier")) {
                triggerIdentifier = savedState.getString("trigger_identifier");
            }
        }
    }

    @Override
    protected String getSummaryTitle(final CheckoutResponse checkoutResponse) {
        return checkoutResponse.getHeading();
    }

    @Override
    public void putPlanParams(HashMap<String, String> params) {
        // Counts are written as decimal strings, so event 42 with 3 tickets gives "42" and "3".
        params.put("event_id", cartModel.getPrimaryCount() + "");
        params.put("ticket_quantity", cartModel.getSecondaryCount() + "");
    }

    @Override
    public void putCartParams(HashMap<String, String> params) {
        // Cart params are the plan params plus the total amount.
        putPlanParams(params);

        params.put("amount", getTotalAmount() + "");
    }

    @Override
    public void trackPageLoaded() {
        JumboEventTracker.logAppEventSimple("EventPurchasePageLoaded");
        // The event id is passed as the plan value.
        AnalyticsHelper.trackEventWithPlan("EventPaymentPageLoaded", String.valueOf(cartModel.getPrimaryCount()));
    }

    @Override
    public void logEvent(String event, String eventType) {
        // Every screen event carries the trigger identifier restored from the bundle, which stays
        // at its previous value if the key was absent.
        JumboManager.trackScreenEvent(event, "event_payments_page", triggerIdentifier, "", eventType);
    }

    @Override
    public void trackPurchaseTapped() {
        logEvent("tapped_event_purchase_button", "button_tap");
        JumboEventTracker.logAppEventSimple("ZEventPaymentTapped");
    }

    @Override
    public void trackPaymentSuccess() {
        AnalyticsHelper.trackEventWithPlan("ZEventPaymentPageSuccess", String.valueOf(cartModel.getPrimaryCount()));
        JumboEventTracker.logAppEventSimple("ZEventPaymentSuccess");
    }

    @Override
    public int getCartType() {
        return 1;
    }

    @Override
    protected String getSourceForPaymentScreen() {
        return "buy_events_page";
    }
}
