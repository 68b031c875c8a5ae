/*
 * Represents one restaurant row: the source RestaurantData, the snippet model the row displays,
 * and a label taken from the restaurant's suggestion reason. It reports view type 1, which
 * ChooseRestaurantAdapter maps to the restaurant row layout; RestaurantSearchTask.toItems fills
 * the fields.
 */
package com.application.zomato.chooserestaurant;

import com.application.zomato.model.RestaurantData;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel;

public class RestaurantItem implements ListItem {

    private RestaurantData restaurant;
    private RestaurantSnippetModel snippet;
    private String label;

    public RestaurantSnippetModel getSnippet() {
        return snippet;
    }

    public void setSnippet(RestaurantSnippetModel snippet) {
        this.snippet = snippet;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public RestaurantData getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(RestaurantData restaurant) {
        this.restaurant = restaurant;
    }

    @Override
    public int getType() {
        return 1;
    }
}
