/*
 * Row holder that pairs a FeedPhotoBinding with a ReviewListViewModel, typed for PhotoFeedItem.
 * create builds the model with the adapter listener when it implements ReviewListener, and with
 * null otherwise, so the row still renders without callbacks. It sets the model on the inflated
 * binding and passes both to the constructor.
 */
package com.application.zomato.user.profile.viewholder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.application.zomato.databinding.FeedPhotoBinding;
import com.application.zomato.user.profile.feed.PhotoFeedItem;
import com.application.zomato.user.profile.viewModel.ReviewListViewModel;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class ProfileItemViewHolder extends ItemViewHolder<PhotoFeedItem, ReviewListViewModel> {

    public ProfileItemViewHolder(ViewDataBinding binding, ReviewListViewModel model) {
        super(binding, model);
    }

    public static ProfileItemViewHolder create(ViewGroup parent, AdapterInteractionListener listener) {
        ReviewListViewModel itemViewModel;
        if (listener instanceof ReviewListViewModel.ReviewListener) {
            itemViewModel = new ReviewListViewModel((ReviewListViewModel.ReviewListener) listener);
        } else {
            itemViewModel = new ReviewListViewModel(null);
        }

        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // give the view a parent too early.
        FeedPhotoBinding binding = FeedPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setViewModel(itemViewModel);
        return new ProfileItemViewHolder(binding, itemViewModel);
    }
}
