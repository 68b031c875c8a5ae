/*
 * Creates the view holder for the expert's photo strip. It inflates the photo row layout, binds it
 * to a new ExpertCardViewModel, and hands the adapter's listener to that model so that photo
 * clicks can reach it.
 */
package com.application.zomato.user.expertDetail.viewholder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.application.zomato.databinding.PhotoRowBinding;
import com.application.zomato.user.expertDetail.items.ExpertDetailListItem;
import com.application.zomato.user.expertDetail.viewmodel.ExpertCardViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ItemChangeListener;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class ExpertItemHolder extends ItemViewHolder<ExpertDetailListItem, ExpertCardViewModel> {

    public ExpertItemHolder(ViewDataBinding binding, ExpertCardViewModel viewModel) {
        super(binding, viewModel);
    }

    public static final ExpertItemHolder create(ViewGroup parent, AdapterInteractionListener listener) {

        ExpertCardViewModel topPhotoCellViewModel;

        // Only a listener that is also an ItemChangeListener receives clicks; otherwise the model
        // gets null and drops them.
        if (listener instanceof ItemChangeListener)
            topPhotoCellViewModel = new ExpertCardViewModel((ItemChangeListener) listener);
        else
            topPhotoCellViewModel = new ExpertCardViewModel(null);
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches item views itself.
        PhotoRowBinding binding = PhotoRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setModel(topPhotoCellViewModel);

        return new ExpertItemHolder(binding, topPhotoCellViewModel);
    }
}
