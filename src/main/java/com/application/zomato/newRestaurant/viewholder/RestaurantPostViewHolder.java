/*
 * Creates the view holder for a posts section header, inflating the bookmark layout and binding it
 * to a new bookmark view model.
 */
package com.application.zomato.newRestaurant.viewholder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.application.zomato.databinding.MerchantPostBookmarkBinding;
import com.application.zomato.newRestaurant.viewHolders.RestaurantViewHolderFactory;
import com.application.zomato.newRestaurant.viewmodel.BookmarkViewModel;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class RestaurantPostViewHolder extends ItemViewHolder<RestaurantViewHolderFactory.PostsSectionHeaderItem, BookmarkViewModel> {

    public RestaurantPostViewHolder(ViewDataBinding binding, BookmarkViewModel viewModel) {
        super(binding, viewModel);
    }

    public static RestaurantPostViewHolder create(ViewGroup parent, AdapterInteractionListener listener) {
        MerchantPostBookmarkBinding binding =
                MerchantPostBookmarkBinding.inflate(LayoutInflater.from(parent.getContext()));
        BookmarkViewModel viewModel;
        // The bookmark view model gets the adapter listener only when that listener also handles
        // bookmark events; otherwise it is built with null.
        if (listener instanceof BookmarkViewModel.BookmarkListener) {
            viewModel = new BookmarkViewModel((BookmarkViewModel.BookmarkListener)listener);
        } else {
            viewModel = new BookmarkViewModel(null);
        }
        binding.setModel(viewModel);
        return new RestaurantPostViewHolder(binding, viewModel);
    }
}
