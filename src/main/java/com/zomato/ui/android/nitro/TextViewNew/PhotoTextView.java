/*
 * Builds, in code and with no layout resource, a frame with an image that fills it and a white
 * title pinned to its bottom-start corner. The constructors chain down to the three-argument one,
 * which creates both children. The getters hand those children out, and the static bindData fills
 * them from a TextViewNewData.
 */
package com.zomato.ui.android.nitro.TextViewNew;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

/**
 * A photo with a title over its lower edge (a tile of the restaurant page's photo strip).
 */
public class PhotoTextView extends FrameLayout {

    private final ImageView imageView;
    private final TextView titleView;

    public PhotoTextView(Context context) {
        this(context, null);
    }

    public PhotoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        // Centre-crop fills the whole tile without stretching the image, trimming whichever side
        // overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the image, so the frame draws the title on top of it.
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /** Shows the item's image and title; a null item clears both. */
    public static void bindData(PhotoTextView view, TextViewNewData data) {
        view.titleView.setText(data != null ? data.getTitle() : null);
        // The image goes through the shared binding adapter, which receives a null URL when there
        // is no item.
        ViewBindingAdapters.bindImagePlaceholder(view.imageView, data != null ? data.getImageUrl() : null);
    }
}
