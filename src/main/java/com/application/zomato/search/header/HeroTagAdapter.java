/*
 * Creates and binds hero-search tag chips in a TypedAdapter, handling only view type 1, which
 * SearchHeroItem sets. A click logs a hero-searches-click event with the source given at
 * construction and the result's type, id and text. It then starts DeepLinkRouter with the result's
 * URI and an isSourceInApp flag set to true.
 */
package com.application.zomato.search.header;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.activities.DeepLinkRouter;
import com.application.zomato.analytics.JumboEventTracker;
import com.application.zomato.search.header.viewholders.HeroTagViewHolder;
import com.application.zomato.search.models.SearchHeroItem;
import com.zomato.ui.android.model.TypedAdapter;

public class HeroTagAdapter extends TypedAdapter {
    /**
     * Sent as the source parameter with every click event.
     */
    String source;

    public HeroTagAdapter(Context mContext, String source) {
        super(mContext);
        this.source = source;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // Only type 1 gets a holder; other types return null here and are skipped in
        // onBindViewHolder.
        switch (viewType) {
            case 1:
                return createTagViewHolder(parent);
            default:
                return null;
        }
    }

    private RecyclerView.ViewHolder createTagViewHolder(ViewGroup parent) {
        return new HeroTagViewHolder(LayoutInflater.from(getCurrentContext()).inflate(R.layout.search_header_tag_recycler_view_item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            bindTag(holder, position);
        }
    }

    private void bindTag(RecyclerView.ViewHolder holder, int position) {
        HeroTagViewHolder tagViewHolder = (HeroTagViewHolder) holder;
        // The cast relies on type-1 items being SearchHeroItem instances; the final item is
        // captured so the click handler acts on the item bound here.
        final SearchHeroItem heroItem = (SearchHeroItem) this.recyclerViewData.get(position);
        tagViewHolder.bind(heroItem, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumboEventTracker.logEventWithFiveParams("hero-searches-click", HeroTagAdapter.this.source, heroItem.getResult().getResultType(), heroItem.getResult().getResultId(), heroItem.getResult().getText());
                // The URI goes under the uri extra, and isSourceInApp is set to true for every
                // tap.
                Intent intent = new Intent(HeroTagAdapter.this.getCurrentContext(), DeepLinkRouter.class);
                intent.putExtra("isSourceInApp", true);
                intent.putExtra("uri", heroItem.getResult().getUri());
                HeroTagAdapter.this.getCurrentContext().startActivity(intent);
            }
        });
    }
}
