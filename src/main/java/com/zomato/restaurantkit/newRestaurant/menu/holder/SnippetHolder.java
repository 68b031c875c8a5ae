/*
 * Holder for restaurant snippet rows that shows HeaderItem2 data through a
 * RestaurantSnippetViewModel; it hands the view, binding and view model to ItemViewHolder and adds
 * nothing else.
 */
package com.zomato.restaurantkit.newRestaurant.menu.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.items.HeaderItem2;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class SnippetHolder extends ItemViewHolder<HeaderItem2, RestaurantSnippetViewModel> {

    public SnippetHolder(View view, ViewDataBinding binding, RestaurantSnippetViewModel viewModel) {
        super(view, binding, viewModel);
    }

}
