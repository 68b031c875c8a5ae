/*
 * Shows a list of Restaurant objects as rows of one suggestion layout, each held by a
 * CrystalRestViewHolder whose taps go to the ClickListener given to the constructor. Binding also
 * sets each row's start margin: zero for the first row and the medium padding for every later row,
 * which spaces the items apart. The list is kept by reference, not copied, and a null or empty
 * list gives zero rows.
 */
package com.library.zomato.ordering.crystal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.viewholder.CrystalRestViewHolder;
import com.library.zomato.ordering.crystal.viewholder.CrystalSuggestedRestViewHolder;
import com.library.zomato.ordering.data.Restaurant;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;

import java.util.List;

public class SuggestedRestaurantAdapter extends RecyclerView.Adapter{

    List<Restaurant> restaurantList;
    ClickListener clickListener;

    /**
     * Either argument may be null: getItemCount treats a null list as empty, and clicks are
     * dropped when the listener is null.
     */
    public SuggestedRestaurantAdapter(List<Restaurant> list, ClickListener listener) {
        restaurantList = list;
        clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crystal_restaurant_suggestion_layout, parent, false);
        return new CrystalRestViewHolder(view, getRestSuggestionListener());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CrystalRestViewHolder viewHolder = (CrystalRestViewHolder) holder;
        Restaurant data = restaurantList.get(position);
        viewHolder.bind(data);

        // Both branches set the margin because holders are recycled. A holder first bound at
        // position 3 gets the medium margin, and if it is reused at position 0 it must be reset to
        // 0.
        if (position > 0) {
            View itemView = viewHolder.getRoot();
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.setMarginStart(ResourceUtils.getDimensionOffset(R.dimen.padding_medium));
            itemView.setLayoutParams(params);
        } else {
            View itemView = viewHolder.getRoot();
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.setMarginStart(0);
            itemView.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isNullOrEmpty(restaurantList)) {
            return 0;
        }
        return restaurantList.size();
    }

    /**
     * Each call makes a new listener object that reads clickListener at click time, so it sees the
     * current field value.
     */
    public CrystalSuggestedRestViewHolder.RestSuggestionListener getRestSuggestionListener() {
        return new CrystalSuggestedRestViewHolder.RestSuggestionListener() {
            @Override
            public void restaurantClicked(Restaurant restaurant) {
                if (clickListener!=null)
                    clickListener.onRestaurantItemClicked(restaurant);
            }
        };
    }

    public interface ClickListener {
        void onRestaurantItemClicked(Restaurant restaurant);
    }

}
