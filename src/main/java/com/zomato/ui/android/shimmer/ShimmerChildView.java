package com.zomato.ui.android.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;

/**
 * One grey block of a loading placeholder, standing where a line of text or an image will be.
 */
public class ShimmerChildView extends View {

    public ShimmerChildView(Context context) {
        this(context, null);
    }

    public ShimmerChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ResourceUtils.getColor(R.color.z_color_separator));
    }
}
