/*
 * Creates the view holder for the expert's user snippet by inflating the user snippet layout and
 * binding it to a fresh UserSnippetViewModel, which the holder keeps as its model.
 */
package com.application.zomato.user.expertDetail.viewholder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zomato.ui.android.binding.NitroUserSnippetBinding;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetData;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetViewModel;

public class ExpertSnippetHolder<T extends UserSnippetData> extends ItemViewHolder<T, UserSnippetViewModel<T>> {
    public ExpertSnippetHolder(ViewDataBinding binding, UserSnippetViewModel<T> viewModel) {
        super(binding, viewModel);
    }


    public static final ExpertSnippetHolder create(ViewGroup parent) {
        UserSnippetViewModel photoCellViewModel = new UserSnippetViewModel<>();
        // Inflated without a parent, so at this point the view gets no layout params from the
        // list.
        NitroUserSnippetBinding binding = NitroUserSnippetBinding.inflate(LayoutInflater.from(parent.getContext()));
        binding.setData(photoCellViewModel);
        return new ExpertSnippetHolder<>(binding, photoCellViewModel);
    }
}
