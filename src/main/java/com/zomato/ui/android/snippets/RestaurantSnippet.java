/*
 * Builds a horizontal card in code: a square image on the left and a column with the name over the
 * locality. setRestaurant fills all three in one step.
 */
package com.zomato.ui.android.snippets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zomato.commons.image.ImageLoader;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

/**
 * A restaurant's card: its picture, name and locality.
 */
public class RestaurantSnippet extends LinearLayout {

    private final ImageView imageView;
    private final NitroTextView nameView;
    private final NitroTextView localityView;

    public RestaurantSnippet(Context context) {
        this(context, null);
    }

    public RestaurantSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 48dp in pixels. At density 2 that is 96px, and the text column's left padding is a
        // quarter of it, 24px.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(size / 4, 0, 0, 0);
        nameView = new NitroTextView(context);
        localityView = new NitroTextView(context);
        texts.addView(nameView);
        texts.addView(localityView);
        // Width 0 with weight 1 lets the text column take all the width the image leaves.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Shows the restaurant; null leaves the card empty.
     */
    public void setRestaurant(Restaurant2 restaurant) {
        // Every field is set on each call, so a null restaurant clears what an earlier restaurant
        // showed.
        nameView.setText(restaurant != null ? restaurant.getName() : "");
        localityView.setText(restaurant != null ? restaurant.getLocalityVerbose() : "");
        ImageLoader.load(imageView, restaurant != null ? restaurant.getThumbimage() : "");
    }
}
