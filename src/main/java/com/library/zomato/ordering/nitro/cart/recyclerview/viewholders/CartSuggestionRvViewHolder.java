/*
 * Wraps a RecyclerView of suggested items that is itself the row's item view. Each bind builds a
 * fresh SuggestionAdapter over the data's suggested items and a new horizontal layout manager. The
 * click listener given at construction goes to each adapter as its add-to-cart handler when it is
 * not null.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.CartSuggestionRvData;
import com.zomato.ui.android.Helpers.LinearLayoutManager;

public class CartSuggestionRvViewHolder extends RecyclerView.ViewHolder {

    private RecyclerView recyclerView;
    View.OnClickListener onClickListener;
    public CartSuggestionRvViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        recyclerView = (RecyclerView) itemView;
        this.onClickListener = onClickListener;

    }

    /**
     * A new adapter per bind means a recycled row never keeps the previous row's items.
     */
    public void bind(final CartSuggestionRvData cartSuggestionRvData) {
        SuggestionAdapter adapter = new SuggestionAdapter(cartSuggestionRvData.getSuggestedItems());
        if (onClickListener != null) {
            adapter.setAddToCartClickListener(onClickListener);
        }

        // orientation 0: horizontal
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }
}
