/*
 * Row holder that pairs a FeedRatingBinding with an AddPhotoViewModel, typed for ReviewFeedItem.
 * create builds the model with the adapter listener when it implements AddPhotoListener, and with
 * null otherwise, so the row still renders without callbacks. It sets the model on the inflated
 * binding and passes both to the constructor.
 */
package com.application.zomato.user.profile.viewholder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.application.zomato.databinding.FeedRatingBinding;
import com.application.zomato.user.profile.feed.ReviewFeedItem;
import com.application.zomato.user.profile.viewModel.AddPhotoViewModel;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class ProfileCardViewHolder extends ItemViewHolder<ReviewFeedItem, AddPhotoViewModel> {

    public ProfileCardViewHolder(ViewDataBinding binding, AddPhotoViewModel model) {
        super(binding, model);
    }

    public static ProfileCardViewHolder create(ViewGroup parent, AdapterInteractionListener listener) {
        AddPhotoViewModel itemViewModel;
        if (listener instanceof  AddPhotoViewModel.AddPhotoListener) {
            itemViewModel = new AddPhotoViewModel((AddPhotoViewModel.AddPhotoListener) listener);
        } else {
            itemViewModel = new AddPhotoViewModel(null);
        }

        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // give the view a parent too early.
        FeedRatingBinding binding = FeedRatingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setViewModel(itemViewModel);
        return new ProfileCardViewHolder(binding, itemViewModel);
    }
}
