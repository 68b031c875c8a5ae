/*
 * Fills a header row's title, subtitle and optional image into views that are looked up once in
 * the constructor; bind can run again each time the holder is reused for another header.
 */
package com.library.zomato.ordering.nitro.home.bankoffers;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.zomato.commons.image.ImageLoader;

/**
 * Binds the head of the payment offer sheet. A missing image hides the image view.
 */
public class PaymentOfferHeaderViewHolder extends RecyclerView.ViewHolder {
    private final ImageView image;
    private final TextView title;
    private final TextView subtitle;

    public PaymentOfferHeaderViewHolder(View itemView) {
        super(itemView);
        // The row layout must contain these three ids, otherwise findViewById returns null and
        // bind fails on the first setText.
        image = (ImageView) itemView.findViewById(R.id.image);
        title = (TextView) itemView.findViewById(R.id.title);
        subtitle = (TextView) itemView.findViewById(R.id.subtitle);
    }

    public void bind(PaymentOfferHeaderData data) {
        title.setText(data.getTitle());
        subtitle.setText(data.getSubtitle());
        // Null and "" both count as no image. Visibility is set in both branches because a reused
        // holder may still carry the previous row's state.
        if (TextUtils.isEmpty(data.getImage())) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            ImageLoader.load(image, null, data.getImage());
        }
    }
}
