/*
 * Binds an offer-list header row. The text view is found once at construction, and only its text
 * changes on each bind.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.CardOffersHeaderData;

/**
 * The header above the offer cards: one line of text.
 */
public class CrystalOfferHeaderViewHolder extends RecyclerView.ViewHolder {

    private final TextView title;

    public CrystalOfferHeaderViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.title);
    }

    public void bind(CardOffersHeaderData data) {
        // data must not be null, since it is dereferenced without a check.
        title.setText(data.getHeaderString());
    }
}
