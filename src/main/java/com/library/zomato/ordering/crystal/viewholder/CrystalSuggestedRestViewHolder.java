/*
 * Shows a titled, horizontally scrolling list of suggested restaurants. Each bind sets or hides
 * the section title and attaches a new SuggestedRestaurantAdapter built from the data's restaurant
 * list. Item taps come back through getClickListener to the RestSuggestionListener given at
 * construction.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.adapter.SuggestedRestaurantAdapter;
import com.library.zomato.ordering.crystal.data.SuggestedRestaurantData;
import com.library.zomato.ordering.data.Restaurant;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalSuggestedRestViewHolder extends RecyclerView.ViewHolder {

    private RestSuggestionListener restSuggestionListener;
    NitroTextView titleTextView;
    RecyclerView recyclerView;

    public CrystalSuggestedRestViewHolder(View itemView, RestSuggestionListener listener, LinearLayoutManager horizontalRecyclerLayoutManager) {
        super(itemView);
        this.restSuggestionListener = listener;
        titleTextView = (NitroTextView) itemView.findViewById(R.id.suggested_rest_title);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.suggested_rest_recycler);
        // The layout manager comes from the caller. RecyclerView lets a layout manager serve only
        // one RecyclerView at a time, so each holder needs its own instance.
        recyclerView.setLayoutManager(horizontalRecyclerLayoutManager);
    }

    public void bind(SuggestedRestaurantData suggestedRestaurantData) {

        validateAndSetText(titleTextView, suggestedRestaurantData.getSectionTitle());
        // A fresh adapter is created on every bind and replaces the previous one.
        SuggestedRestaurantAdapter suggestedRestaurantAdapter = new SuggestedRestaurantAdapter(suggestedRestaurantData.getRestaurants(), getClickListener());
        recyclerView.setAdapter(suggestedRestaurantAdapter);

    }

    private SuggestedRestaurantAdapter.ClickListener getClickListener() {
        // Adapts the adapter's callback to RestSuggestionListener and drops taps when no listener
        // was supplied.
        return new SuggestedRestaurantAdapter.ClickListener() {
            @Override
            public void onRestaurantItemClicked(Restaurant restaurant) {
                if (restSuggestionListener != null) {
                    restSuggestionListener.restaurantClicked(restaurant);
                }
            }
        };
    }

    private void validateAndSetText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Receives the tapped restaurant. CrystalRestViewHolder uses this same interface.
     */
    public interface RestSuggestionListener {

        void restaurantClicked(Restaurant restaurant);
    }
}
