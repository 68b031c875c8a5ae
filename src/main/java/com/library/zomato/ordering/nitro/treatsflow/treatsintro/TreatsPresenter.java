/*
 * Defines the actions the treats intro screen sends to its presenter: moving on to purchase,
 * opening a restaurant or a see-all link, toggling auto-renewal, and choosing a renewal payment
 * method.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsintro;

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.zomato.ui.android.contract.Presenter;

public interface TreatsPresenter extends Presenter {
    void onNextButtonClicked();
    void onRestaurantClicked(int resId, String query, ImageProperties imageProperties);
    void onSeeAllActionClicked(String deeplink);
    void toggleRenewal(boolean isChecked, boolean shouldRevertOnFailure);
    void changePaymentClicked();
    void paymentMethodChanged(int paymentId, String paymentType);

}
