/*
 * Creates a view holder for a sponsored restaurant row from a given restaurant view model.
 */
package com.application.zomato.newRestaurant.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.library.zomato.ordering.databinding.ItemSponsoredResBinding;
import com.zomato.ui.android.mvvm.item.BaseDataItemViewModel;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.viewmodel.list.RestaurantViewModel;

public class SponsoredResViewHolder<T> extends ItemViewHolder<BaseDataItemViewModel<T>, RestaurantViewModel<T>> {
    public SponsoredResViewHolder(ItemSponsoredResBinding binding) {
        super(binding, binding.getViewModel());
    }

    public static <T> SponsoredResViewHolder<T> create(ViewGroup parent, RestaurantViewModel<T> viewModel) {
        ItemSponsoredResBinding binding = ItemSponsoredResBinding.inflate(LayoutInflater.from(parent.getContext()));
        // The view model must be set before construction, because the constructor reads it back
        // from the binding to pass to the parent.
        binding.setViewModel(viewModel);
        return new SponsoredResViewHolder<>(binding);
    }
}
