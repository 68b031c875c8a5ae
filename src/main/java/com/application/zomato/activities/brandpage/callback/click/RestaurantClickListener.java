/*
 * Callback that gets the tapped restaurant's data and its row position.
 */
package com.application.zomato.activities.brandpage.callback.click;

import com.application.zomato.model.RestaurantData;

public interface RestaurantClickListener {
    void onRestaurantClicked(RestaurantData restaurantData, int position);
}
