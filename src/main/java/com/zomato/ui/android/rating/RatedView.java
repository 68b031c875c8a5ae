package com.zomato.ui.android.rating;

import android.content.Context;
import android.util.AttributeSet;

import com.zomato.ui.android.CustomViews.ZRatingView;

/**
 * The rating badge under the name the review layouts use: a ZRatingView.
 */
public class RatedView extends ZRatingView {

    public RatedView(Context context) {
        super(context);
    }

    public RatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
