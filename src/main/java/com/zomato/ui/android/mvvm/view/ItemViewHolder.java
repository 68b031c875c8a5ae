package com.zomato.ui.android.mvvm.view;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable;

/**
 * A list row shown through a view model: setItem hands the item to the view model and, when the
 * row has a binding, applies the binding at once so the row is right before it is drawn.
 */
public class ItemViewHolder<ITEM_T, VIEW_MODEL_T extends ItemBindable> extends RecyclerView.ViewHolder {

    protected final VIEW_MODEL_T viewModel;
    @Nullable
    protected final ViewDataBinding binding;

    public ItemViewHolder(ViewDataBinding binding, VIEW_MODEL_T viewModel) {
        this(binding.getRoot(), binding, viewModel);
    }

    public ItemViewHolder(View itemView, VIEW_MODEL_T viewModel) {
        this(itemView, null, viewModel);
    }

    public ItemViewHolder(View itemView, @Nullable ViewDataBinding binding, VIEW_MODEL_T viewModel) {
        super(itemView);
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @SuppressWarnings("unchecked")
    public void setItem(ITEM_T item) {
        if (viewModel != null) {
            viewModel.setItem(item);
        }
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    public VIEW_MODEL_T getViewModel() {
        return viewModel;
    }

    @Nullable
    public ViewDataBinding getBinding() {
        return binding;
    }
}
