/*
 * Builds a draft row's view holder by inflating the draft item binding and attaching a new
 * DraftViewModel as its view model. The holder is typed to ReviewDraftItem rows, which matches the
 * cast in the view model's setItem.
 */
package com.application.zomato.review.drafts.viewholder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.application.zomato.databinding.ReviewDraftItemBinding;
import com.application.zomato.review.drafts.model.ReviewDraftItem;
import com.application.zomato.review.drafts.viewmodel.DraftViewModel;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

/**
 * View holder that holds the binding and view model of a review draft item.
 */
public class DraftViewHolder extends ItemViewHolder<ReviewDraftItem, DraftViewModel> {

    public DraftViewHolder(ViewDataBinding itemBinding, DraftViewModel viewModel) {
        super(itemBinding, viewModel);
    }

    public static DraftViewHolder create(final ViewGroup parent, AdapterInteractionListener listener) {
        ReviewDraftItemBinding binding = ReviewDraftItemBinding.inflate(LayoutInflater.from(parent.getContext()));

        final DraftViewModel viewModel;
        // The listener is passed on only if it also handles draft actions. Any other listener, or
        // null, leaves the view model without one, so edit and delete clicks on that row do
        // nothing.
        if (listener instanceof DraftViewModel.DraftActionListener) {
            viewModel = new DraftViewModel((DraftViewModel.DraftActionListener) listener);
        } else {
            viewModel = new DraftViewModel(null);
        }
        binding.setViewModel(viewModel);
        return new DraftViewHolder(binding, viewModel);
    }
}
