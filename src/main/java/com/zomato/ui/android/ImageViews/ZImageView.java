package com.zomato.ui.android.ImageViews;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The app's image view; a country flag is shown from its drawable resource.
 */
public class ZImageView extends AppCompatImageView {

    public ZImageView(Context context) {
        super(context);
    }

    public ZImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountryFlag(int flagResId) {
        setImageResource(flagResId);
    }
}
