/*
 * Title and optional subtitle text for a row, built either from a CostInfo or from a single title.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.restaurantkit.newRestaurant.RestaurantHelper;
import com.zomato.restaurantkit.newRestaurant.model.CostInfo;

public class TextPair {
    CharSequence title;
    CharSequence subtitle;

    /**
     * The title comes from RestaurantHelper.getFormattedText; costInfo is dereferenced for the
     * subtitle, so it must not be null.
     */
    public TextPair(CostInfo costInfo) {
        this.title= formatTitle(costInfo);
        subtitle = costInfo.getCostExtraText();
    }

    /**
     * The subtitle stays null here.
     */
    public TextPair(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    private static CharSequence formatTitle(CostInfo costInfo) {
        return RestaurantHelper.getFormattedText(costInfo, false);
    }
}
