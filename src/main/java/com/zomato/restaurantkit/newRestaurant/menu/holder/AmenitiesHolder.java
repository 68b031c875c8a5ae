/*
 * Creates holders that show ReviewItem rows through a ReviewViewModel on the feed merchant event
 * layout.
 */
package com.zomato.restaurantkit.newRestaurant.menu.holder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zomato.restaurantkit.databinding.FeedMerchantEventBinding;
import com.zomato.restaurantkit.newRestaurant.items.ReviewItem;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewViewModel;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class AmenitiesHolder extends ItemViewHolder<ReviewItem, ReviewViewModel> {

    public AmenitiesHolder(ViewDataBinding binding, ReviewViewModel viewModel) {
        super(binding, viewModel);
    }

    /**
     * Builds a fresh view model for each holder. The given listener is passed on only when it also
     * implements ReviewViewModel.ReviewActionListener; otherwise the view model gets null and has
     * nowhere to report actions.
     */
    public static AmenitiesHolder create(ViewGroup parent, AdapterInteractionListener viewModel) {
        ReviewViewModel vm;
        if (viewModel instanceof ReviewViewModel.ReviewActionListener) {
            vm = new ReviewViewModel((ReviewViewModel.ReviewActionListener) viewModel);
        } else {
            vm = new ReviewViewModel(null);
        }
        // Inflated against the parent for its layout parameters but not attached to it.
        FeedMerchantEventBinding  b = FeedMerchantEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        b.setViewModel(vm);
        return new AmenitiesHolder(b, vm);
    }

}
