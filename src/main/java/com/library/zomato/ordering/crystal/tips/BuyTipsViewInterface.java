/*
 * Callbacks through which the tips presenter drives its bottom sheet: a failed cart calculation,
 * showing the payment status result, and loading the tip data together with the initially selected
 * payment method.
 */
package com.library.zomato.ordering.crystal.tips;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.library.zomato.ordering.crystal.network.data.TipStatusResponse;
import com.library.zomato.ordering.nitro.cart.cartBase.CartButtonOperations;
import com.library.zomato.ordering.nitro.payment.PaymentViewInterface;

interface BuyTipsViewInterface extends PaymentViewInterface, CartButtonOperations {
    void onCalculateCartApiFailure();

    void setPaymentResponseView(TipStatusResponse result);

    void setTipsDataOnCart(@NonNull BuyTipsCartModel buyTipsCartModel, @Nullable Object initialPaymentMethod, @Nullable String initialPaymentType);

}
