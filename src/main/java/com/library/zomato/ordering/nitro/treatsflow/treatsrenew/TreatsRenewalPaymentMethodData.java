/*
 * Wraps a TreatsRenewalPaymentMethod as an adapter row of the payment-method item type.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsrenew;

import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.BuyTreatsRvAdapter;
import com.zomato.ui.android.model.TypedItem;

/**
 * The renewal payment method row of the Treats screen.
 */
public class TreatsRenewalPaymentMethodData extends TypedItem {
    /**
     * Not final: the setter can replace the method in place, keeping the same row.
     */
    private TreatsRenewalPaymentMethod treatsRenewalPaymentMethod;

    public TreatsRenewalPaymentMethodData(TreatsRenewalPaymentMethod treatsRenewalPaymentMethod) {
        // The type constant is what lets the adapter pick the payment-method view for this row.
        super(BuyTreatsRvAdapter.ITEM_PAYMENT_METHOD);
        this.treatsRenewalPaymentMethod = treatsRenewalPaymentMethod;
    }

    public TreatsRenewalPaymentMethod getTreatsRenewalPaymentMethod() {
        return treatsRenewalPaymentMethod;
    }

    public void setTreatsRenewalPaymentMethod(TreatsRenewalPaymentMethod treatsRenewalPaymentMethod) {
        this.treatsRenewalPaymentMethod = treatsRenewalPaymentMethod;
    }
}
