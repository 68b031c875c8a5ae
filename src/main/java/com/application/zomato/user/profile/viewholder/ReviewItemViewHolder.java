/*
 * Row holder that pairs a FeedBlogBinding with a ProfileItemViewModel, typed for
 * RestaurantRatingItem. create builds the model with the adapter listener when it implements
 * ProfileItemListener, and with null otherwise, so the row still renders without callbacks. It
 * sets the model on the inflated binding and passes both to the constructor.
 */
package com.application.zomato.user.profile.viewholder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.application.zomato.databinding.FeedBlogBinding;
import com.application.zomato.user.profile.cells.RestaurantRatingItem;
import com.application.zomato.user.profile.viewModel.ProfileItemViewModel;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class ReviewItemViewHolder extends ItemViewHolder<RestaurantRatingItem, ProfileItemViewModel> {

    public ReviewItemViewHolder(ViewDataBinding binding, ProfileItemViewModel model) {
        super(binding, model);
    }

    public static ReviewItemViewHolder create(ViewGroup parent, AdapterInteractionListener listener) {
        ProfileItemViewModel itemViewModel;
        if (listener instanceof ProfileItemViewModel.ProfileItemListener) {
            itemViewModel = new ProfileItemViewModel((ProfileItemViewModel.ProfileItemListener) listener);
        } else {
            itemViewModel = new ProfileItemViewModel(null);
        }

        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // give the view a parent too early.
        FeedBlogBinding binding = FeedBlogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setViewModel(itemViewModel);
        return new ReviewItemViewHolder(binding, itemViewModel);
    }
}
