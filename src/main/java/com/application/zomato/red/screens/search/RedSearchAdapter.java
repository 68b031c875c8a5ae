/*
 * Fills HomeAdapter's hooks for this list: createFeedHolder makes each feed row, bindFeedItem
 * writes a restaurant into it, bindHeader hands the header data to a BannerHolder, and getTabItem
 * builds a tab from that position's title. Feed rows are plain text views built in code, so no
 * layout is inflated for them.
 */
package com.application.zomato.red.screens.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.model.RestaurantData;
import com.application.zomato.red.screens.banner.BannerHolder;
import com.application.zomato.red.screens.common.HomeAdapter;
import com.zomato.ui.android.Tabs.customtablayout.TabItem;
import com.zomato.ui.android.TextViews.ZTextView;

/**
 * The Gold partner search list: HomeAdapter's rows with each partner restaurant as a feed row (its
 * name and locality; a tap reports onFeedItemClick) and the page banner as the header.
 * showSearchBar false (the auto-suggest screen, which has its own search field) leaves the
 * in-list search bar out.
 */
public class RedSearchAdapter extends HomeAdapter {

    public RedSearchAdapter(Context context, ActionListener listener) {
        // Shows the in-list search bar by default.
        this(context, listener, true);
    }

    public RedSearchAdapter(Context context, ActionListener listener, boolean showSearchBar) {
        super(context, listener);
        setSearchVisible(showSearchBar);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createFeedHolder(ViewGroup parent) {
        // One section-header text view fills the row's width and wraps to its text's height.
        ZTextView row = new ZTextView(parent.getContext(), ZTextView.TextType.SECTION_HEADER);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    protected void bindFeedItem(RecyclerView.ViewHolder holder, final RestaurantData currentFeedItem, int position,
                                boolean isFirstItem) {
        ZTextView row = (ZTextView) holder.itemView;
        String locality = currentFeedItem.getLocalityVerbose();
        // Name "Cafe" with locality "Bandra" gives two lines, "Cafe" over "Bandra"; a null or
        // empty locality gives "Cafe" alone.
        row.setText(locality == null || locality.isEmpty()
                ? currentFeedItem.getName() : currentFeedItem.getName() + "\n" + locality);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the tap does nothing.
                if (listener != null) {
                    listener.onFeedItemClick(currentFeedItem);
                }
            }
        });
    }

    @Override
    protected void bindHeader(RecyclerView.ViewHolder holder, RedSearchResponse.RedBannerItem currentHeaderData) {
        // A header holder of any other kind is left unbound.
        if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).bind(currentHeaderData);
        }
    }

    @Override
    public TabItem getTabItem(int position) {
        // A new TabItem is made on each call, with null as its third argument.
        return new TabItem(position, getTabTitle(position), null);
    }
}
