package com.zomato.restaurantkit.newRestaurant.menu.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.items.AboutItem;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ExpandableTextViewModel;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

/**
 * Holder pairing an AboutItem with an ExpandableTextViewModel. The caller supplies the view,
 * binding and view model.
 */
public class DescriptionHolder extends ItemViewHolder<AboutItem, ExpandableTextViewModel> {

    public DescriptionHolder(View view, ViewDataBinding binding, ExpandableTextViewModel viewModel) {
        super(view, binding, viewModel);
    }

}
