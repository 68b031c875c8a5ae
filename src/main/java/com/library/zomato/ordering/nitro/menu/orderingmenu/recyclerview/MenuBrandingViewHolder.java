/*
 * Binds a MenuBrandingData row to a text view and an image view, which it looks up by id in the
 * row layout.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.zomato.commons.image.ImageLoader;

class MenuBrandingViewHolder extends RecyclerView.ViewHolder {

    private final TextView textView;
    private final ImageView imageView;

    public MenuBrandingViewHolder(View view) {
        super(view);
        textView = (TextView) view.findViewById(R.id.branding_text);
        imageView = (ImageView) view.findViewById(R.id.image);
    }

    /**
     * Each part shows only when its value is non-empty. Visibility is set in both branches because
     * a recycled holder may still carry GONE or VISIBLE from the row it last showed. When both
     * values are empty, the row shows neither view.
     */
    public void bind(MenuBrandingData data) {
        if (TextUtils.isEmpty(data.getBrandingText())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(data.getBrandingText());
        }

        if (TextUtils.isEmpty(data.getBrandingImage())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(imageView, null, data.getBrandingImage());
        }
    }
}
