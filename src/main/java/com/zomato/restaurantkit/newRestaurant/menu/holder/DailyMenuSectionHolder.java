/*
 * Creates holders for daily menu section rows, which show TitlePriceItem data through a
 * ReviewSummaryViewModel.
 */
package com.zomato.restaurantkit.newRestaurant.menu.holder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.databinding.DailyMenuSectionBinding;
import com.zomato.restaurantkit.newRestaurant.items.common.TitlePriceItem;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewSummaryViewModel;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class DailyMenuSectionHolder extends ItemViewHolder<TitlePriceItem, ReviewSummaryViewModel> {

    public DailyMenuSectionHolder(View view, ViewDataBinding binding, ReviewSummaryViewModel viewModel) {
        super(view, binding, viewModel);
    }

    /**
     * The view model comes from the caller and is not built here, so the layout's viewModel
     * variable binds whatever the caller passes. The row view is inflated first and then handed to
     * the generated binding.
     */
    public static DailyMenuSectionHolder create(ViewGroup parent, ReviewSummaryViewModel viewModel) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_menu_section, parent, false);
        DailyMenuSectionBinding binding = DailyMenuSectionBinding.inflate(view);
        binding.setViewModel(viewModel);
        return new DailyMenuSectionHolder(view, binding, viewModel);
    }
}
