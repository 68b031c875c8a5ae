/*
 * Holder that shows FollowerItem rows through a FollowUserViewModel, with one extra entry point
 * for pushing an indicator into it.
 */
package com.zomato.restaurantkit.newRestaurant.menu.holder;

import android.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.items.FollowerItem;
import com.zomato.restaurantkit.newRestaurant.viewmodel.FollowUserViewModel;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.zdatakit.restaurant.Indicator;

public class ReviewRatingHolder extends ItemViewHolder<FollowerItem, FollowUserViewModel> {

    public ReviewRatingHolder(ViewDataBinding binding, FollowUserViewModel viewModel) {
        super(binding, viewModel);
    }

    /**
     * Forwards the indicator to this holder's view model, which applies it as follow status.
     */
    public void bindRating(Indicator indicator) {
        getViewModel().applyFollowStatus(indicator);
    }
}
