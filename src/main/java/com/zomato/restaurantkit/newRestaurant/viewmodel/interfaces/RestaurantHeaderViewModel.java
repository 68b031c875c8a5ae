package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import android.databinding.Observable;

/**
 * What the restaurant header row shows: an image, a tag, a title, a subtitle, an info line and an
 * action button's text.
 */
public interface RestaurantHeaderViewModel extends Observable {
    String getImageUrl();

    String getTagText();

    String getTitle();

    String getSubtitle();

    String getInfo();

    String getButtonText();
}
