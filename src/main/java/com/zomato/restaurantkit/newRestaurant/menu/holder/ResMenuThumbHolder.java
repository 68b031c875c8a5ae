/*
 * Holder for the menu thumbnail strip that shows TagListItem data through a
 * ResMenuThumbsViewModel; MenuThumbAdapter builds it with that view model already bound to the
 * layout.
 */
package com.zomato.restaurantkit.newRestaurant.menu.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.items.TagListItem;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResMenuThumbsViewModel;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class ResMenuThumbHolder extends ItemViewHolder<TagListItem, ResMenuThumbsViewModel> {

    public ResMenuThumbHolder(View view, ViewDataBinding binding, ResMenuThumbsViewModel viewModel) {
        super(view, binding, viewModel);
    }
}
