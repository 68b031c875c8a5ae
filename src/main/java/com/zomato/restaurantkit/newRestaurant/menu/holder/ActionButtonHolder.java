/*
 * Holder for action rows that shows ActionItem data through a RestaurantTableCellViewModel; it
 * hands the view, binding and view model to ItemViewHolder and adds no behaviour of its own.
 */
package com.zomato.restaurantkit.newRestaurant.menu.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.items.ActionItem;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantTableCellViewModel;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class ActionButtonHolder extends ItemViewHolder<ActionItem, RestaurantTableCellViewModel> {

    public ActionButtonHolder(View view, ViewDataBinding binding, RestaurantTableCellViewModel viewModel) {
        super(view, binding, viewModel);
    }
}
