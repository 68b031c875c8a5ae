/*
 * Row holder that pairs a FeedReviewBinding with a FeedItemViewModel, typed for
 * RestaurantReviewItem. create builds the model with the adapter listener when it implements
 * FeedItemListener, and with null otherwise. It sets the model on the inflated binding and passes
 * both to the constructor.
 */
package com.application.zomato.user.profile.viewholder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.application.zomato.databinding.FeedReviewBinding;
import com.application.zomato.user.profile.feed.RestaurantReviewItem;
import com.application.zomato.user.profile.viewModel.FeedItemViewModel;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class ProfileListViewHolder extends ItemViewHolder<RestaurantReviewItem, FeedItemViewModel<RestaurantReviewItem>> {

    /**
     * The raw FeedItemViewModel parameter means the model's item type is not checked against
     * RestaurantReviewItem at compile time.
     */
    public ProfileListViewHolder(ViewDataBinding binding, FeedItemViewModel model) {
        super(binding, model);
    }

    public static ProfileListViewHolder create(ViewGroup parent, AdapterInteractionListener listener) {
        FeedItemViewModel itemViewModel;
        if (listener instanceof FeedItemViewModel.FeedItemListener) {
            itemViewModel = new FeedItemViewModel((FeedItemViewModel.FeedItemListener) listener);
        } else {
            itemViewModel = new FeedItemViewModel(null);
        }

        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // give the view a parent too early.
        FeedReviewBinding binding = FeedReviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setViewModel(itemViewModel);
        return new ProfileListViewHolder(binding, itemViewModel);
    }
}
