/*
 * Callbacks raised by the adapter's rows: restaurant tile taps, which pass the tile's deeplink as
 * name, the see-all link, renewal switch changes and payment row taps.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview;

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;

public interface BuyTreatsRvAdapterListener {

    void onRestaurantClicked(int resId, String name, ImageProperties imageProperties);

    void onSeeAllActionClicked(String deeplink);

    void toggleRenewal(boolean isChecked);

    void changePaymentClicked();
}
