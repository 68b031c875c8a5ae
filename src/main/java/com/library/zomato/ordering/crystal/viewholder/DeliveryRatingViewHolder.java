/*
 * Binds a delivery rating row. The title, subtitle and image are each hidden when empty, and a
 * RunnrDeliveryRating widget shows the current rating from DeliveryRatingData. When the user picks
 * a rating, the widget's int is forwarded unchanged to the RiderRatingViewHolderClickListener, if
 * one was given.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.DeliveryRatingData;
import com.zomato.commons.image.ImageLoader;
import com.zomato.ui.android.rating.RunnrDeliveryRating;

public class DeliveryRatingViewHolder extends RecyclerView.ViewHolder {

    TextView title;
    TextView subtitle;
    ImageView image;
    RunnrDeliveryRating rating;
    RiderRatingViewHolderClickListener listener;

    public DeliveryRatingViewHolder(View itemView, RiderRatingViewHolderClickListener listener) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.title);
        subtitle = (TextView) itemView.findViewById(R.id.subtitle);
        image = (ImageView) itemView.findViewById(R.id.image);
        rating = (RunnrDeliveryRating) itemView.findViewById(R.id.rating);
        this.listener = listener;
    }

    public void bind(final DeliveryRatingData data) {
        if (!TextUtils.isEmpty(data.getTitle())) {
            title.setText(data.getTitle());
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getSubtitle())) {
            subtitle.setText(data.getSubtitle());
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getImage())) {
            ImageLoader.load(image, null, data.getImage(), 5);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }

        rating.setCurrentRating(data.getRating());
        // Each bind attaches a new listener that replaces the previous bind's. It ignores the
        // bound data and forwards only the tapped value.
        rating.setDeliveryRatingListener(new RunnrDeliveryRating.DeliveryRatingListener() {
            @Override
            public void onRatingClicked(int rating) {
                // Taps are dropped when no listener was supplied at construction.
                if (listener != null) {
                    listener.onRatingClicked(rating);
                }
            }
        });
    }

    /**
     * Receives the rating value chosen in the widget, passed through unchanged.
     */
    public interface RiderRatingViewHolderClickListener {
        void onRatingClicked(int rating);
    }
}
