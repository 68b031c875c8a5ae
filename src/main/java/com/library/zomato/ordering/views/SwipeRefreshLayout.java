package com.library.zomato.ordering.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh container: the support SwipeRefreshLayout with the brand colour for
 * its spinner.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(Color.parseColor("#CB202D"));
    }
}
