/*
 * Holds a title, a color and either plain text or a remote image for one icon-and-text row, plus
 * an optional action text that appears as a tooltip on click. getText picks what to render from
 * iconType. In "icon" mode it returns imageUrl as text. In "image" mode it returns an ImageSpan
 * once a bitmap is cached; until then it starts a preload and returns an empty string. When the
 * preload completes, the bitmap is stored and notifyChange makes bound views call getText again,
 * which now yields the span.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;

import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.util.ViewUtils;

public class IconTextViewModel extends BaseViewModel {

    private int color;
    private String title;
    private String actionText;
    private String imageUrl;
    /**
     * Defaults to "icon". Only the two-argument constructor switches to "image", so the other
     * constructors render imageUrl as plain text.
     */
    private String iconType = "icon";
    private Bitmap bitmap;

    public IconTextViewModel() {
    }

    public IconTextViewModel (String title, String icon) {
        iconType = "image";
        this.title = title;
        imageUrl = icon;
        // Stores a color resource id here, while the three- and four-argument constructors store
        // the caller's int as given.
        color = R.color.color_black;
    }

    public IconTextViewModel (String title, String icon, int shadedColor) {
        this.title = title;
        imageUrl = icon;
        color = shadedColor;
        notifyChange();
    }

    public IconTextViewModel (String title, String actionText, String icon, int shadedColor) {
        this.actionText = actionText;
        this.title = title;
        imageUrl = icon;
        color = shadedColor;
    }

    public String getTitle() {
        return title;
    }

    public CharSequence getText() {
        switch (iconType) {
            case "icon":
                // In icon mode the imageUrl string itself is the displayed text.
                return imageUrl;
            case "image":
                if (hasBitmap()) {
                    return buildImageSpan();
                } else {
                    // Every getText call made while bitmap is still null starts another preload.
                    // The empty return leaves the slot blank until the callback arrives.
                    loadIcon();
                    return "";
                }
            default:
                return "";
        }
    }

    public int getVisibility() {
        // actionText is set only by the four-argument constructor, so rows built any other way
        // report GONE.
        return (TextUtils.isEmpty(actionText)) ? View.GONE : View.VISIBLE;
    }

    public void onClick(View view) {
        ViewUtils.showTooltip(view.getContext(), view, 0L, actionText, ResourceUtils.getString(R.string.ok), null);
    }

    public boolean hasTitle() {
        return !TextUtils.isEmpty(getTitle());
    }

    public int getColor() {
        return color;
    }

    private boolean hasBitmap () {
        return bitmap != null;
    }

    private CharSequence buildImageSpan () {
        if (bitmap == null) return "";

        ImageSpan span = ResourceUtils.createImageSpan(bitmap);

        // A single space serves as the anchor character that the image span covers, from 0 to 1.
        SpannableString spannableString = new SpannableString(" ");
        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void loadIcon() {
        // The same dimension is used for width and height, so the preload requests a square image.
        final int size = ResourceUtils.getDimensionSize(R.dimen.iconfont_size_regular);
        ImageLoader.preload(imageUrl, size, size, new ImageLoader.ImageLoadingListener() {

            @Override
            public void onLoadingStarted(View view) {}

            @Override
            public void onLoadingComplete(View view, Bitmap loadedImage) {
                // The bitmap is stored before notifyChange so that the re-run of getText takes the
                // span branch instead of loading again.
                bitmap = loadedImage;
                notifyChange();
            }

            @Override
            public void onLoadingFailed(View view) {}
        });
    }
}
