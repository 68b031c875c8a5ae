/*
 * Groups RatingItemViewModel highlights with a Rating, a has-more flag and a visibility flag, and
 * reports view type 113. Only visibility changes after construction.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.restaurantkit.newRestaurant.viewmodel.RatingItemViewModel;
import com.zomato.zdatakit.restaurant.Rating;

import java.util.List;

public class ReviewHighlightsItem extends ValueItem implements NitroItem {

    private List<RatingItemViewModel> highlights;
    private Rating restaurant;
    private boolean hasMore = false;
    /**
     * Starts true, so the item is visible unless setVisible(false) is called.
     */
    private boolean visible = true;

    public ReviewHighlightsItem(List<RatingItemViewModel> highlights, boolean hasMore, Rating restaurant) {
        this.highlights = highlights;
        this.hasMore = hasMore;
        this.restaurant = restaurant;
    }

    public Rating getRestaurant() {
        return restaurant;
    }

    public List<RatingItemViewModel> getHighlights() {
        return highlights;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public int getType() {
        return 113;
    }

    /**
     * Returns the same label whatever the highlights hold.
     */
    @Override
    public String toString() {
        return "Review Highlights";
    }

}
