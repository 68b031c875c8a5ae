/*
 * Creates holders that show SnippetCard rows through a RestaurantCardViewModel on the collection
 * card layout.
 */
package com.zomato.restaurantkit.newRestaurant.menu.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zomato.restaurantkit.databinding.ItemResCollectionBinding;
import com.zomato.restaurantkit.newRestaurant.items.SnippetCard;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantCardViewModel;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class ResMenuItemHolder extends ItemViewHolder<SnippetCard, RestaurantCardViewModel> {

    /**
     * The view model is read back from the binding, so the binding's data must be set before this
     * runs; create does that, and a private constructor leaves create as the only way in.
     */
    private ResMenuItemHolder(ItemResCollectionBinding binding) {
        super(binding, binding.getData());
    }

    public static ResMenuItemHolder create(ViewGroup parent, RestaurantCardViewModel viewModel) {
        ItemResCollectionBinding b = ItemResCollectionBinding.inflate(LayoutInflater.from(parent.getContext()));
        b.setData(viewModel);
        return new ResMenuItemHolder(b);
    }

}
