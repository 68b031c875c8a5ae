/*
 * Adds nothing to ZImageView: each constructor only passes its arguments up, so a photo page gets
 * the same behaviour under its own type.
 */
package com.zomato.ui.android.ImageViews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The image view of a full-screen photo page.
 */
public class ZPhotoImageView extends ZImageView {

    public ZPhotoImageView(Context context) {
        super(context);
    }

    public ZPhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZPhotoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
