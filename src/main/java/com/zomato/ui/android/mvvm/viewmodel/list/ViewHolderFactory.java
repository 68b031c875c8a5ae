package com.zomato.ui.android.mvvm.viewmodel.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zomato.ui.android.R;
import com.zomato.ui.android.binding.ReviewLoaderItemBinding;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

/**
 * Holders for the rows every list shares.
 */
public class ViewHolderFactory {

    /**
     * The loading row at the end of a list that is fetching its next page.
     */
    public static ItemViewHolder<Object, LoaderViewModel> create(ViewGroup parent, LoaderViewModel viewModel) {
        ReviewLoaderItemBinding binding = ReviewLoaderItemBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.review_loader_item, parent, false));
        binding.setViewModel(viewModel);
        return new ItemViewHolder<>(binding, viewModel);
    }
}
