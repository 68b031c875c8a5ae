/*
 * Holds a curated row's title view and its horizontal banner list. The banners are bound through
 * one RedBannerAdapter, created on the first setItems call and reused on later binds of the same
 * holder.
 */
package com.application.zomato.main.curated.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.red.screens.common.RedBannerAdapter;
import com.application.zomato.red.screens.search.RedSearchResponse;
import com.zomato.ui.android.TextViews.ZTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of curated banners (curated_layout): its title and a horizontal list of the banners.
 */
public class CuratedViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerView recyclerView;
    public final ZTextView title;
    /**
     * Handed to the adapter when it is built.
     */
    private final Context context;
    /**
     * Null until the first setItems call; kept so that a recycled holder swaps the data instead of
     * attaching a new adapter.
     */
    private RedBannerAdapter adapter;

    public CuratedViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        recyclerView = itemView.findViewById(R.id.curated_recommendations_recyclerview);
        title = itemView.findViewById(R.id.curated_title);
    }

    public void setItems(List<RedSearchResponse.RedBannerItem> items) {
        // A null list binds as empty, so the adapter never receives null.
        List<RedSearchResponse.RedBannerItem> banners = items == null ? new ArrayList<RedSearchResponse.RedBannerItem>() : items;
        if (adapter == null) {
            adapter = new RedBannerAdapter(context, banners);
            recyclerView.setAdapter(adapter);
        } else {
            // A recycled holder rebinding to another row reaches here and replaces the adapter's
            // banners.
            adapter.setBanners(banners);
        }
    }
}
