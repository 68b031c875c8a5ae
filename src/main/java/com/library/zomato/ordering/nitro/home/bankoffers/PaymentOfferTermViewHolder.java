/*
 * Shows one term string of an offer in a single text view, found once when the holder is made and
 * refilled by bind whenever the holder is reused.
 */
package com.library.zomato.ordering.nitro.home.bankoffers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;

/**
 * One term of a payment offer.
 */
public class PaymentOfferTermViewHolder extends RecyclerView.ViewHolder {
    private final TextView title;

    public PaymentOfferTermViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.title);
    }

    public void bind(PaymentOfferTermData data) {
        title.setText(data.getTitle());
    }
}
