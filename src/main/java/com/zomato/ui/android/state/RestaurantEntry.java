/*
 * Immutable event value: the Photo held in the field named restaurant, the ReviewAction it comes
 * from, an index and a rank. All four are set once by the constructor and read through getters,
 * and nothing here checks them for null.
 */
package com.zomato.ui.android.state;

import com.zomato.ui.android.snippets.network.events.ReviewAction;
import com.zomato.zdatakit.restaurantModals.Photo;

/**
 * A review event about a restaurant's photo at an index and rank.
 */
public class RestaurantEntry {
    private final Photo restaurant;
    private final ReviewAction target;
    private final int index;
    private final int rank;

    public RestaurantEntry(Photo restaurant, ReviewAction target, int index, int rank) {
        this.restaurant = restaurant;
        this.target = target;
        this.index = index;
        this.rank = rank;
    }

    public Photo getRestaurant() {
        return restaurant;
    }

    public ReviewAction getTarget() {
        return target;
    }

    public int getIndex() {
        return index;
    }

    public int getRank() {
        return rank;
    }
}
