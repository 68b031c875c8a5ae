package com.zomato.ui.android.mvvm.binding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zomato.commons.image.ImageLoader;
import com.zomato.ui.android.rating.RiderRating;

/**
 * The binding adapters of images (an image url loaded into an image view, with a placeholder or
 * hidden while there is none) and of simple view states.
 */
public class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    /**
     * Loads the url; an empty url clears the image.
     */
    public static void loadImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
        } else {
            ImageLoader.load(imageView, url);
        }
    }

    /**
     * Loads the url, or shows the placeholder drawable while there is none.
     */
    public static void loadImage(ImageView imageView, String url, int placeholderRes) {
        if (TextUtils.isEmpty(url)) {
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            } else {
                imageView.setImageDrawable(null);
            }
        } else {
            ImageLoader.load(imageView, url);
        }
    }

    public static void bindImage(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    public static void bindImage(ImageView imageView, String url, int placeholderRes) {
        loadImage(imageView, url, placeholderRes);
    }

    /**
     * With hideIfEmpty the view is gone while there is no url.
     */
    public static void bindImage(ImageView imageView, String url, boolean hideIfEmpty) {
        if (hideIfEmpty) {
            imageView.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        }
        loadImage(imageView, url);
    }

    public static void bindImageUrl(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    public static void bindImageUrl(RiderRating riderRating, String url) {
        riderRating.setTagImage(url);
    }

    public static void bindRating(RiderRating riderRating, double rating) {
        riderRating.setRating(rating);
    }

    public static void loadCardImage(ImageView imageView, String url) {
        bindImage(imageView, url, true);
    }

    public static void loadImageLeft(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    public static void loadRoundedImage(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    public static void setImage(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    public static void setImage(ImageView imageView, String url, boolean hideIfEmpty) {
        bindImage(imageView, url, hideIfEmpty);
    }

    public static void setImageUrl(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    public static void setImageUrl(ImageView imageView, String url, boolean hideIfEmpty) {
        bindImage(imageView, url, hideIfEmpty);
    }

    /**
     * An icon-font glyph as the text of the view.
     */
    public static void setIcon(TextView iconView, String icon) {
        iconView.setText(icon);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void bindVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    /**
     * The view shows once its content has loaded.
     */
    public static void bindLoaded(View view, boolean loaded) {
        setVisible(view, loaded);
    }

    public static void bindClickable(View view, boolean clickable) {
        view.setClickable(clickable);
    }

    public static void bindIconClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * A colour given as "#rrggbb"; an empty or bad value leaves the colour as it is.
     */
    public static void bindTextColorValue(TextView textView, String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        try {
            textView.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            // Not a colour: keep the current one.
        }
    }
}
