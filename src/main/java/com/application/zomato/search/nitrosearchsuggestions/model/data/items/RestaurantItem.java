/*
 * Wraps RestaurantData as a selectable, expandable row of view type 3. The adapter's restaurant
 * holder reads getRestaurant from it when a row is tapped.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.items;

import com.application.zomato.model.RestaurantData;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;

public class RestaurantItem extends RestaurantSnippetData implements SuggestionViewType {
    private boolean selected;
    private boolean expanded;
    /**
     * Assigned only by the constructor.
     */
    RestaurantData restaurant;

    public RestaurantItem(RestaurantData data) {
        restaurant = data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Builds fresh snippet data by handing the wrapped restaurant to the inherited fromRestaurant.
     * The constructor fills none of the item's own inherited snippet fields.
     */
    public RestaurantSnippetData createSnippet() {
        return fromRestaurant(restaurant);
    }

    public RestaurantData getRestaurant() {
        return restaurant;
    }

    @Override
    public int getType() {
        return 3;
    }
}
