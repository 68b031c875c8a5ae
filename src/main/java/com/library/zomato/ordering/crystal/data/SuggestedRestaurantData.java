/*
 * Row holding a titled list of suggested restaurants, with its type set to SUGGESTED_RESTAURANTS.
 * The list is kept by reference, so later changes to the caller's list show up through
 * getRestaurants.
 */
package com.library.zomato.ordering.crystal.data;

import com.library.zomato.ordering.data.Restaurant;
import com.zomato.ui.android.model.TypedItem;

import java.util.List;

public class SuggestedRestaurantData extends TypedItem implements CrystalDataType{

    private List<Restaurant> restaurants;
    private String sectionTitle;

    public SuggestedRestaurantData(List<Restaurant> restaurants, String sectionTitle) {
        this.restaurants = restaurants;
        this.sectionTitle = sectionTitle;
        type = CrystalDataType.SUGGESTED_RESTAURANTS;
    }

    public List<Restaurant> getRestaurants() {
        return restaurants;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }
}
