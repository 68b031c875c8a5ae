/*
 * Builds a data-bound list row whose view and view model come from an inflated binding that
 * carries a rails card view model. The static factory inflates the binding, attaches the view
 * model, then constructs the holder, and the constructor hands that same view model to the
 * superclass. Because the constructor reads the view model back from the binding, the view model
 * must be attached before the holder is built.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.library.zomato.ordering.databinding.ItemPrevOrderedResBinding;
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.RailsCardVM;
import com.zomato.ui.android.mvvm.item.BaseDataItemViewModel;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.viewmodel.list.RestaurantViewModel;

public class RailsViewHolder<T> extends ItemViewHolder<BaseDataItemViewModel<T>, RestaurantViewModel<T>> {

    @SuppressWarnings("unchecked")
    private RailsViewHolder(ItemPrevOrderedResBinding binding) {
        // The binding holds a RailsCardVM, a view model of rails; this holder is built for that
        // item type only (get() returns a RailsViewHolder of rails).
        super(binding, (RestaurantViewModel<T>) (RestaurantViewModel<?>) binding.getViewModel());
    }

    /**
     * Returns a raw-typed holder, so callers pick the element type at the point of use.
     */
    public static RailsViewHolder get(ViewGroup parent, RailsCardVM railsCardVM) {
        ItemPrevOrderedResBinding itemPrevOrderedResBinding = ItemPrevOrderedResBinding.inflate(LayoutInflater.from(parent.getContext()));
        // This must run before the constructor below, which reads this view model through
        // getViewModel() and passes it to the superclass.
        itemPrevOrderedResBinding.setViewModel(railsCardVM);
        return new RailsViewHolder<>(itemPrevOrderedResBinding);
    }

    /**
     * Adds no behaviour of its own; it forwards the item to the base holder.
     */
    @Override
    public void setItem(BaseDataItemViewModel<T> item) {
        super.setItem(item);
    }

}
