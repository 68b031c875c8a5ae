/*
 * Shows a single image row. The whole item view is hidden when CrystalImageData has no image
 * value; otherwise the view is made visible and the image is loaded into it.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.CrystalImageData;
import com.zomato.commons.image.ImageLoader;

public class CrystalImageViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;

    public CrystalImageViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.image);
    }

    public void bind(CrystalImageData data) {
        if (TextUtils.isEmpty(data.getImage())) {
            itemView.setVisibility(View.GONE);
            return;
        }
        // Visibility is reset to VISIBLE here because a recycled holder may have been hidden by an
        // earlier bind with an empty value.
        itemView.setVisibility(View.VISIBLE);
        ImageLoader.load(imageView, null, data.getImage(), 5);
    }
}
