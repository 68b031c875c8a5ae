/*
 * Binds one food-rating row in a RecyclerView. The constructor looks up the title, subtitle, image
 * and rating views once, and bind fills them from a FoodRatingData. Each text or image is shown
 * only when its value is non-empty and is set to GONE otherwise, so a reused row never keeps an
 * old field on screen. Rating taps and reset taps go to the FoodRatingViewHolderClickListener
 * given at construction.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.FoodRatingData;
import com.zomato.commons.image.ImageLoader;
import com.zomato.ui.android.rating.DeliveryRating;

public class FoodRatingViewHolder extends RecyclerView.ViewHolder {

    TextView title;
    TextView subtitle;
    ImageView image;
    DeliveryRating rating;
    /**
     * Kept for the holder's whole life and may be null; a null listener makes the rating and reset
     * taps do nothing.
     */
    FoodRatingViewHolderClickListener onClickListener;

    public FoodRatingViewHolder(View itemView, final FoodRatingViewHolderClickListener onClickListener) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        subtitle = itemView.findViewById(R.id.subtitle);
        image = itemView.findViewById(R.id.image);
        rating = itemView.findViewById(R.id.rating);
        this.onClickListener = onClickListener;
    }

    public void bind(FoodRatingData data) {
        if(!TextUtils.isEmpty(data.getTitle())) {
            title.setText(data.getTitle());
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(data.getSubtitle())) {
            subtitle.setText(data.getSubtitle());
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(data.getImage())) {
            ImageLoader.load(image, null, data.getImage(), 5);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        rating.setCurrentRating(data.getRating());

        // New wrappers are built on every bind and replace the previous ones. They check the
        // listener at tap time, so a null listener is handled on each tap.
        rating.setDeliveryRatingListener(new DeliveryRating.RatingListener() {
            @Override
            public void onRatingClicked(int newRating) {
                if (onClickListener != null) {
                    onClickListener.onRatingClicked(newRating);
                }
            }
        });
        rating.setResetClickListener(new DeliveryRating.RatingAdapter() {
            @Override
            public void onResetClick() {
                if (onClickListener != null) {
                    onClickListener.onResetClicked();
                }
            }
        });
    }

    /**
     * Implemented by the list's owner to receive either the chosen rating value or a reset request
     * from this row.
     */
    public interface FoodRatingViewHolderClickListener {
        void onRatingClicked(int rating);

        void onResetClicked();
    }
}
