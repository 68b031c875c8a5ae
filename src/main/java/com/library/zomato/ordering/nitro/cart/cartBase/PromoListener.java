package com.library.zomato.ordering.nitro.cart.cartBase;

import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

/**
 * Actions of the cart's promo code row.
 */
public interface PromoListener {

    void onApplyClicked(String promoEntered);

    void onRemoveClicked();

    void onApplyPromoClicked(ZEditTextFinal zEditTextFinal);
}
