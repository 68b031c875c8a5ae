/*
 * Row model for one outlet, with type 3. It wraps RestaurantData together with the sorting text
 * and the distance flag, both taken from the response. showBottomSeparator starts true, and
 * RestaurantViewHolder shows or hides the row's bottom separator from it.
 */
package com.application.zomato.activities.brandpage.model.restaurant;

import com.application.zomato.model.RestaurantData;
import com.zomato.ui.android.model.TypedItem;

public class RestaurantItem extends TypedItem {

    RestaurantData restaurant;
    String outletSortedText;
    /**
     * Boxed, and RestaurantViewHolder unboxes it with "!", so it must not be null when the row is
     * bound. BrandPageResponse always passes a primitive boolean.
     */
    Boolean shouldShowDistance;
    boolean showBottomSeparator = true;

    public RestaurantItem(RestaurantData restaurant, String outletSortedText, Boolean shouldShowDistance) {
        this.restaurant = restaurant;
        this.outletSortedText = outletSortedText;
        this.shouldShowDistance = shouldShowDistance;
        this.type = 3;
    }

    public RestaurantData getRestaurant() {
        return restaurant;
    }

    public Boolean getShouldShowDistance() {
        return shouldShowDistance;
    }

    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        this.showBottomSeparator = showBottomSeparator;
    }
}
