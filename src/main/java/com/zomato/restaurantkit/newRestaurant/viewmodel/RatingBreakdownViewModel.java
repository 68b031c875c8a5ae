/*
 * Binds a ReviewHighlightsItem to a rating breakdown block. setData copies the per-label item view
 * models, the Rating summary and a visibility flag, then notifyChange refreshes all bindings.
 * Clicks go to the RestaurantPageListener passed at construction, when one is set.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.view.View;

import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.items.ReviewHighlightsItem;
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.zdatakit.restaurant.Rating;

import java.util.List;

public class RatingBreakdownViewModel extends BaseViewModel {

    private List<RatingItemViewModel> ratingItems;
    private boolean hasRatings;
    private Rating summary;
    private boolean visible;
    private RestaurantPageListener clickListener;

    @Override
    public void setItem(Object object) {
        // The cast throws ClassCastException for any object that is not a ReviewHighlightsItem.
        setData((ReviewHighlightsItem) object);
    }

    public RatingBreakdownViewModel(RestaurantPageListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData (ReviewHighlightsItem data) {
        // data is not null-checked, so a null item throws NullPointerException here.
        ratingItems = data.getHighlights();
        hasRatings = data.hasMore();
        summary = data.getRestaurant();
        visible = data.isVisible();
        notifyChange();
    }

    public List<RatingItemViewModel> getRatingItems() {
        return ratingItems;
    }

    public Rating getSummary() {
        return summary;
    }

    public int getVisibility () {
        return visible ? View.VISIBLE : View.GONE;
    }

    public int getSeparatorColor () {
        // The separator color is resolved from resources on every call.
        return ResourceUtils.getColor(R.color.z_color_separator);
    }

    public boolean hasItems () {
        // A null or empty list both count as having no items.
        return !ListUtils.isNullOrEmpty(getRatingItems());
    }

    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onViewClicked(view);
        }
    }
}
