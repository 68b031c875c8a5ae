package com.zomato.ui.android.Tags;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The offer and exclusivity tag of a restaurant card: a Tag in the default filled look, whose
 * text is set as a TextView's.
 */
public class RestaurantTag extends Tag {

    public RestaurantTag(Context context) {
        super(context);
    }

    public RestaurantTag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RestaurantTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
