package com.library.zomato.ordering.nitro.cart.cartBase;

import com.zomato.library.payments.cart.PromoAlert;

/**
 * A tap on the promo field or the credits toggle while it is disabled; the alert says why.
 */
public interface DisabledPromoOrCreditsClickListener {

    void onDisabledPromoOrCreditsClicked(PromoAlert promoAlert);
}
