package com.zomato.zdatakit.interfaces;

import android.support.annotation.Nullable;

import com.zomato.zdatakit.restaurantModals.Review;

/**
 * @ Mainly used to provide interface for restaurant click handling
 */
public interface RestaurantClickListener extends ClickHandler {
	
	/**
	 * Also inherits onClick; the review passed here may be null.
	 */
	void onRestaurantSelected(@Nullable Review restaurant);

}
