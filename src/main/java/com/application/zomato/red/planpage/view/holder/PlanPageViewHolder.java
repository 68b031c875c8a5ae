/*
 * Builds list-item view holders for gold plan rows from a data-binding layout. The static inflate
 * method creates the binding from the parent's context and attaches the GoldPlanViewModel to the
 * layout. It then passes that same model to the holder as its restaurant view model, so the layout
 * and the holder share one model instance.
 */
package com.application.zomato.red.planpage.view.holder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.application.zomato.databinding.GoldPlanResBinding;
import com.application.zomato.nitro.home.cardviewmodels.GoldPlanViewModel;
import com.application.zomato.red.gold.DeeplinkRestaurant;
import com.zomato.ui.android.mvvm.item.BaseDataItemViewModel;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.viewmodel.list.RestaurantViewModel;

public class PlanPageViewHolder extends ItemViewHolder<BaseDataItemViewModel<DeeplinkRestaurant>, RestaurantViewModel<DeeplinkRestaurant>> {
    public PlanPageViewHolder(ViewDataBinding itemView, RestaurantViewModel<DeeplinkRestaurant> viewModel) {
        super(itemView, viewModel);
    }

    public static PlanPageViewHolder inflate(ViewGroup parent, final GoldPlanViewModel viewModel) {
        // Passing false leaves the view unattached, because the RecyclerView adds item views to
        // the parent itself.
        GoldPlanResBinding goldPlanResBinding = GoldPlanResBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        goldPlanResBinding.setViewModel(viewModel);
        return new PlanPageViewHolder(goldPlanResBinding, viewModel);
    }

}
