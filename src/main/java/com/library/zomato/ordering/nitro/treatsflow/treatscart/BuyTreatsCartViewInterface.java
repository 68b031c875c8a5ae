package com.library.zomato.ordering.nitro.treatsflow.treatscart;

import com.library.zomato.ordering.nitro.cart.cartBase.CartButtonOperations;
import com.library.zomato.ordering.nitro.payment.PaymentViewInterface;
import com.library.zomato.ordering.treats.TreatsPlanInfo;

/**
 * The Treats purchase screen as its presenter drives it.
 */
public interface BuyTreatsCartViewInterface extends PaymentViewInterface, CartButtonOperations {

    /**
     * Shows the plan, its bill and the payment method chosen (null while none is).
     */
    void setBuyTreatsData(TreatsPlanInfo planInfo, Object selectedPaymentMethod, String selectedPaymentType);
}
