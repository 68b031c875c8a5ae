/*
 * Binds the order search row. The constructor hands the interaction callbacks to the embedded
 * SearchEditTextLayout, and bind copies a FilterSortItem's flag into its filter-applied state.
 */
package com.library.zomato.ordering.nitro.home.recyclerview;

import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.views.SearchEditTextLayout;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitroSearch.FilterSortItem;

class OrderSearchVH extends BindableViewHolder {
    private final SearchEditTextLayout editTextLayout;

    public OrderSearchVH(View itemView, SearchEditTextLayout.Interaction interaction) {
        super(itemView);
        editTextLayout = itemView.findViewById(R.id.searchEditText);
        editTextLayout.setInteraction(interaction);
    }

    @Override
    public void bind(TypedItem item) {
        // Any other item type leaves the previous filter state in place on a recycled holder.
        if (item instanceof FilterSortItem) {
            FilterSortItem itemData = (FilterSortItem) item;
            editTextLayout.setFilterApplied(itemData.isFlag());
        }
    }
}
