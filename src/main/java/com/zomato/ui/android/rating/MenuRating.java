/*
 * Shows a rating as five star images: full stars for the whole part, one half star when a fraction
 * remains, and disabled stars for the rest. initViews binds the five views in order, and setRating
 * repaints all of them on each call.
 */
package com.zomato.ui.android.rating;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;

/**
 * Layout to display the Menu rating as five stars
 */
public class MenuRating extends LinearLayout {

    private final ImageView[] stars = new ImageView[5];

    public MenuRating(Context context) {
        super(context);
        initViews();
    }

    public MenuRating(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.menu_rating, this);
        stars[0] = (ImageView) rootView.findViewById(R.id.one);
        stars[1] = (ImageView) rootView.findViewById(R.id.two);
        stars[2] = (ImageView) rootView.findViewById(R.id.three);
        stars[3] = (ImageView) rootView.findViewById(R.id.four);
        stars[4] = (ImageView) rootView.findViewById(R.id.five);
    }

    /**
     * Example, 3.5: stars 0 to 2 are active, star 3 is half and star 4 is disabled. For 5.0 no
     * half star is drawn. The five-slot array means rating is expected to be between 0 and 5.
     */
    public void setRating(double rating) {
        int intRating = (int) rating;

        int iter;
        for (iter = 0; iter < intRating; iter++) {
            stars[iter].setImageDrawable(ResourceUtils.getDrawable(R.drawable.star_active));
        }

        // iter already points just past the last full star, so the half star goes there, and the
        // final loop continues after it.
        if (rating - Double.valueOf(intRating) > 0) {
            stars[iter].setImageDrawable(ResourceUtils.getDrawable(R.drawable.half_star));
            iter++;
        }

        for (; iter < 5; iter++) {
            stars[iter].setImageDrawable(ResourceUtils.getDrawable(R.drawable.disabled_star));
        }
    }

}
