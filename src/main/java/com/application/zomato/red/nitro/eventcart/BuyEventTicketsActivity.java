/*
 * Checkout screen for buying event tickets, built on the gold cart activity. It lazily creates an
 * EventCartPresenter and asks it to price the cart once the base setup is done. It also sets a
 * fixed payments session id on every start. The promo screen is turned off.
 */
package com.application.zomato.red.nitro.eventcart;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.application.zomato.R;
import com.application.zomato.red.nitro.cart.BaseGoldCartActivity;
import com.application.zomato.red.nitro.cart.GoldCartPresenter;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseMembershipCartPresenter;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.common.PaymentsSession;

public class BuyEventTicketsActivity extends BaseGoldCartActivity {

    @Override
    protected BaseMembershipCartPresenter getPresenter() {
        return getEventCartPresenter();
    }

    @Override
    public void openPromoActivity() {
        // no op
    }

    /**
     * Creates the presenter on first use and keeps it in the shared presenter field, so
     * getPresenter and later calls all get the same instance.
     */
    protected GoldCartPresenter getEventCartPresenter() {
        if (presenter == null) {
            presenter = new EventCartPresenter(this);
        }
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pricing runs after super.onCreate so that the base activity's setup comes first.
        presenter.priceCart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The session id is applied each time the activity starts, not only on creation.
        PaymentsSession.getInstance().setSessionId("ZEVENTS");
    }

    @NonNull
    @Override
    protected String getCartTitle() {
        return ResourceUtils.getString(R.string.zevent_title);
    }

}
