package com.zomato.restaurantkit.newRestaurant.model;

import com.zomato.restaurantkit.newRestaurant.items.NitroItem;

/**
 * The special-info notice of a restaurant as a row of its page: the notice's title, its tag as the
 * action text, and whether the restaurant asks for it to be shown.
 */
public class RestaurantInfo implements NitroItem {

    private final String title;
    private final String subtitle;
    private final boolean visible;

    public RestaurantInfo(RestaurantDetails restaurant) {
        BannerInfo info = restaurant.getSpecialInfo();
        title = info != null ? info.getTitleText() : "";
        subtitle = info != null ? info.getTagText() : "";
        visible = info != null && info.isShow();
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return "";
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public int getType() {
        return 153;
    }
}
