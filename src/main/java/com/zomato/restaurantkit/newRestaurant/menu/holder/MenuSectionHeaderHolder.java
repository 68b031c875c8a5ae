/*
 * Creates holders for menu section headers: create inflates the header layout, binds the caller's
 * MenuSectionHeaderViewModel to it, and wraps the view, binding and view model in one holder.
 */
package com.zomato.restaurantkit.newRestaurant.menu.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.databinding.ItemResMenuSectionHeaderBinding;
import com.zomato.restaurantkit.newRestaurant.items.common.SectionTitleItem;
import com.zomato.restaurantkit.newRestaurant.viewmodel.MenuSectionHeaderViewModel;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class MenuSectionHeaderHolder extends ItemViewHolder<SectionTitleItem, MenuSectionHeaderViewModel> {

    public MenuSectionHeaderHolder(View view, ItemResMenuSectionHeaderBinding binding, MenuSectionHeaderViewModel viewModel) {
        super(view, binding, viewModel);
    }

    public static MenuSectionHeaderHolder create(ViewGroup parent, MenuSectionHeaderViewModel viewModel) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_menu_section_header, parent, false);
        // bind attaches a binding to the view that already exists, so the layout is not inflated a
        // second time.
        ItemResMenuSectionHeaderBinding binding = ItemResMenuSectionHeaderBinding.bind(view);
        binding.setViewModel(viewModel);
        return new MenuSectionHeaderHolder(view, binding, viewModel);
    }
}
