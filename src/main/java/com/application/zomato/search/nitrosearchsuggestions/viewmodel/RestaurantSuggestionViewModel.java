/*
 * Supplies a recent-restaurant row. The RestaurantItem provides the snippet data, and its selected
 * and expanded flags decide whether the image and the rating are shown.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodel;

import android.view.View;

import com.application.zomato.search.nitrosearchsuggestions.model.data.items.RestaurantItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;

public class RestaurantSuggestionViewModel extends BaseViewModel {

    RestaurantItem item;
    View.OnClickListener clickListener;

    @Override
    public void setItem(Object item) {
        setRestaurantItem( (RestaurantItem) item);
    }

    public void setRestaurantItem(RestaurantItem item) {
        this.item = item;
        notifyChange();
    }

    public RestaurantItem getItem() {
        return item;
    }

    public RestaurantSnippetData getRestaurantSnippetData() {
        // Rating is turned off inside the snippet; the separate rating visibility comes from the
        // expanded flag.
        RestaurantSnippetData data = item.createSnippet();
        data.setShowRating(false);
        return data;
    }


    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        notifyPropertyChanged(430);
    }

    public int getImageVisibility() {
        // addRestaurants selects every row but the first and expands only the last. So the first
        // row hides its image, and only the last row shows the rating.
        return item.isSelected() ? View.VISIBLE : View.GONE;
    }

    public int getRatingVisibility() {
        return item.isExpanded() ? View.VISIBLE : View.GONE;
    }
}
