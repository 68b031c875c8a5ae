/*
 * Specializes the Gold cart for one membership plan. Its presenter keeps the plan id in the cart
 * model's primary count and the amount in its total, both read from the extras or saved state.
 * After the base onCreate restores them, onCreate calls priceCart, and the presenter's hooks
 * supply the request params, the summary heading and the tracking events.
 */
package com.application.zomato.red.nitro.cart;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.application.zomato.R;
import com.application.zomato.red.gold.CheckoutResponse;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseMembershipCartPresenter;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.common.PaymentsSession;

import java.util.HashMap;

/**
 * Buys the Gold membership plan given by the "plan_id" and "plan_amount" extras through the Gold
 * cart.
 */
public class BuyGoldMembershipActivity extends BaseGoldCartActivity {

    @Override
    protected BaseMembershipCartPresenter getPresenter() {
        if (presenter == null) {
            // Created lazily on the first call, so the base onCreate and the pay button share the
            // one presenter stored in the field.
            presenter = new MembershipCartPresenter(this);
        }
        return presenter;
    }

    @Override
    public void openPromoActivity() {
    }

    /** The plan's bill, priced by the server as the event tickets' cart is. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which creates the presenter and restores the plan before
        // pricing.
        presenter.priceCart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set on every onStart rather than once, so the id is set again each time the screen
        // returns to the front.
        PaymentsSession.getInstance().setSessionId("GOLD");
    }

    @NonNull
    @Override
    protected String getCartTitle() {
        return ResourceUtils.getString(R.string.zomato_gold);
    }

    /**
     * The plan's cart: the primary count holds the plan id and the total its amount.
     */
    static class MembershipCartPresenter extends GoldCartPresenter<GoldCartCountsModel> {

        MembershipCartPresenter(GoldCartView view) {
            super(view, new GoldCartCountsModel());
        }

        @Override
        public void restoreFromBundle(Bundle savedState) {
            // A null bundle leaves the model's defaults in place; missing keys read as 0 and 0.0.
            if (savedState != null) {
                cartModel.setPrimaryCount(savedState.getInt("plan_id"));
                cartModel.setTotalAmount(savedState.getDouble("plan_amount"));
            }
        }

        @Override
        protected String getSummaryTitle(CheckoutResponse checkoutResponse) {
            return checkoutResponse.getHeading();
        }

        @Override
        public void putPlanParams(HashMap<String, String> params) {
            // The id is converted by string concatenation, so plan id 3 is sent as plan_id "3".
            params.put("plan_id", cartModel.getPrimaryCount() + "");
        }

        @Override
        public void putCartParams(HashMap<String, String> params) {
            putPlanParams(params);
            // A double is joined as text with its decimal, so a total of 499.0 is sent as amount
            // "499.0".
            params.put("amount", getTotalAmount() + "");
        }

        @Override
        public void trackPageLoaded() {
            logEvent("gold_payment_page_loaded", "page_load");
        }

        @Override
        public void logEvent(String event, String eventType) {
            // Every event is logged to the gold_payments_page screen with the trigger identifier
            // and an empty string in the fourth argument.
            JumboManager.trackScreenEvent(event, "gold_payments_page", triggerIdentifier, "", eventType);
        }

        @Override
        public void trackPurchaseTapped() {
            logEvent("tapped_gold_purchase_button", "button_tap");
        }

        @Override
        public void trackPaymentSuccess() {
            logEvent("gold_payment_success", "payment");
        }

        @Override
        public int getCartType() {
            return 0;
        }

        @Override
        protected String getSourceForPaymentScreen() {
            return "buy_gold_page";
        }
    }
}
