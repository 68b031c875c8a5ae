/*
 * Operations the treats screen offers to whatever drives it: drawing a TreatsResponse, opening a
 * restaurant menu or the buy-treats cart with a Bundle, following a see-all deeplink, and showing
 * the auto-renewal switch and its payment method row. It also covers full-screen and payment
 * loaders, the error state, toasts and the button.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsintro;

import android.os.Bundle;

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.zomato.library.payments.paymentmethods.data.model.PaymentCategory;

import java.util.ArrayList;

public interface TreatsView {
    void updateView(TreatsResponse response);

    void openRestaurantMenu(Bundle bundle, int resId, ImageProperties imageProperties);

    void toggleRenewalSwitch(boolean on);

    void showButton(boolean show);

    void showToast(String text);

    void setMembership(boolean membership);

    void openBuyTreatsCart(Bundle bundle);

    void updateMembershipDescription(boolean grantRenewal);

    void onSeeAllActionClicked(String deeplink);

    void showRenewalPaymentMethod();

    void showFullLoader(boolean b, boolean refresh);

    void showErrorState(boolean b);

    void removeRenewalPaymentMethod();

    /**
     * Receives the payment categories to offer when the user changes the renewal payment method.
     */
    void openRenewalPaymentMethods(ArrayList<PaymentCategory> paymentOptions);

    void showPaymentLoader(boolean b);
}
