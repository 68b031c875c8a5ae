package com.zomato.ui.android.rating;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.image.ImageLoader;
import com.zomato.ui.android.R;

public class RiderRating extends FrameLayout {

    private RoundedImageView tagImageView;
    /**
     * tagUrl and ratingString keep the last values passed in.
     */
    private String tagUrl = "";
    private TextView ratingView;
    private String ratingString = "";

    public RiderRating(@NonNull Context context) {
        super(context);
        initViews();
    }

    public RiderRating(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.rider_rating_layout, this, true);
        ratingView = (TextView) rootView.findViewById(R.id.tag_text);
        tagImageView = (RoundedImageView) rootView.findViewById(R.id.tag_image);
    }

    public void setTagImage(String imageUrl) {
        tagUrl = imageUrl;
        // An empty or null URL returns before loading, so whatever image was shown before stays in
        // place.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        if (imageUrl.contains("http")) {
            ImageLoader.load(tagImageView, null, imageUrl, 5);
        } else {
            String filePath = "drawable://" + imageUrl;
            ImageLoader.load(tagImageView, null, filePath, 5);
        }
    }

    /**
     * Zero means "no rating" and hides the text. Other values use Double.toString, so 4 shows as
     * "4.0" and 4.5 as "4.5".
     */
    public void setRating(double rating) {
        if (rating == 0) {
            ratingString = "";
            ratingView.setVisibility(GONE);
        } else {
            ratingString = Double.toString(rating);
            ratingView.setVisibility(VISIBLE);
        }
        // The else branch only hides the text again, as for a zero rating.
        if (!TextUtils.isEmpty(ratingString)) {
            String locale_rating = ratingString;
            ratingView.setText(locale_rating);
        } else {
            ratingString = "";
            ratingView.setVisibility(GONE);
        }
    }
}
