/*
 * Creates holders that show ReviewSummaryItem rows through an EventViewModel on the merchant promo
 * feed layout.
 */
package com.zomato.restaurantkit.newRestaurant.menu.holder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zomato.restaurantkit.databinding.FeedMerchantPromoBinding;
import com.zomato.restaurantkit.newRestaurant.items.ReviewSummaryItem;
import com.zomato.restaurantkit.newRestaurant.viewmodel.EventViewModel;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class ServicesHolder extends ItemViewHolder<ReviewSummaryItem, EventViewModel> {

    public ServicesHolder(ViewDataBinding binding, EventViewModel viewModel) {
        super(binding, viewModel);
    }

    /**
     * A new view model is made per holder. The listener is wired in only when it also implements
     * EventViewModel.EventActionListener; otherwise the view model receives null and its actions
     * go nowhere.
     */
    public static ServicesHolder create(ViewGroup parent, AdapterInteractionListener viewModel) {
        EventViewModel vm;
        if (viewModel instanceof EventViewModel.EventActionListener) {
            vm = new EventViewModel((EventViewModel.EventActionListener) viewModel);
        } else {
            vm = new EventViewModel(null);
        }
        // Inflated using the parent for layout parameters without attaching to it.
        FeedMerchantPromoBinding  b = FeedMerchantPromoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        b.setViewModel(vm);
        return new ServicesHolder(b, vm);
    }

}
