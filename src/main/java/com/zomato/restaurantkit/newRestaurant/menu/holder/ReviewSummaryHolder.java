/*
 * Creates holders that show MediaItem rows through a FeedHeaderViewModel on the special menu feed
 * layout.
 */
package com.zomato.restaurantkit.newRestaurant.menu.holder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zomato.restaurantkit.databinding.FeedSpecialMenuBinding;
import com.zomato.restaurantkit.newRestaurant.items.MediaItem;
import com.zomato.restaurantkit.newRestaurant.viewmodel.FeedHeaderViewModel;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class ReviewSummaryHolder extends ItemViewHolder<MediaItem, FeedHeaderViewModel> {

    public ReviewSummaryHolder(ViewDataBinding binding, FeedHeaderViewModel viewModel) {
        super(binding, viewModel);
    }

    /**
     * Each call builds a new view model. The given listener is kept only if it is also a
     * FeedHeaderViewModel.FeedHeaderListener; otherwise the view model is built with null and has
     * nowhere to send events.
     */
    public static ReviewSummaryHolder create(ViewGroup parent, AdapterInteractionListener viewModel) {
        FeedHeaderViewModel vm;
        if (viewModel instanceof FeedHeaderViewModel.FeedHeaderListener) {
            vm = new FeedHeaderViewModel((FeedHeaderViewModel.FeedHeaderListener) viewModel);
        } else {
            vm = new FeedHeaderViewModel(null);
        }
        // Inflated with the parent for its layout parameters but left unattached.
        FeedSpecialMenuBinding  b = FeedSpecialMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        b.setViewModel(vm);
        return new ReviewSummaryHolder(b, vm);
    }

}
