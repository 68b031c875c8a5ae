/*
 * Mutable holder for a restaurant, a SuggestionType and an int state starting at 0, with visible
 * and enabled starting true. Only state has a setter; the protected fields are set by subclasses
 * or code in this package.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.zdatakit.restaurantModals.Restaurant2;

public class RestaurantState {
    private int state = 0;
    protected boolean visible = true;
    protected boolean enabled = true;
    protected Restaurant2 restaurant;
    protected SuggestionType info;

    public Restaurant2 getRestaurant() {
        return restaurant;
    }

    public boolean isVisible() {
        return visible;
    }

    public SuggestionType getInfo() {
        return info;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
