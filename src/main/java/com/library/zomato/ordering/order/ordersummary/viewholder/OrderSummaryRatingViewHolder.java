/*
 * Shows a numeric rating in an InterstitialRatingBlock, taken from the value text of a
 * KeyValueStringPairData. The key text is not used.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData;
import com.zomato.ui.android.rating.InterstitialRatingBlock;

public class OrderSummaryRatingViewHolder extends RecyclerView.ViewHolder {

    private InterstitialRatingBlock ratingBlock;

    public OrderSummaryRatingViewHolder(View view) {
        super(view);
        ratingBlock = (InterstitialRatingBlock) view.findViewById(R.id.rating_block);
    }

    public void bindDataToView(KeyValueStringPairData data) {
        // The value text must be a decimal integer string, so "4" gives 4. Integer.parseInt throws
        // NumberFormatException on null, empty or non-numeric text.
        int rating = Integer.parseInt(data.getValueText());
        ratingBlock.setRating(rating);
    }
}
