package com.library.zomato.ordering.nitro.cart.cartBase;

import android.os.Bundle;

import java.util.HashMap;

/**
 * The presenter of a membership cart (a Gold plan or event tickets bought as one item): what it
 * restores from the screen's extras, the parameters its purchase sends and what it tracks.
 */
public abstract class BaseMembershipCartPresenter {

    public abstract void restoreFromBundle(Bundle savedState);

    public abstract void putPlanParams(HashMap<String, String> params);

    public abstract void putCartParams(HashMap<String, String> params);

    public abstract void trackPageLoaded();

    public abstract void logEvent(String event, String eventType);

    public abstract void trackPurchaseTapped();

    public abstract void trackPaymentSuccess();

    public abstract int getCartType();

    protected abstract String getSourceForPaymentScreen();
}
