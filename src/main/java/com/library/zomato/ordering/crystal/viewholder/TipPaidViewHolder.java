/*
 * Binds a tip-paid row. The title, subtitle and image are each shown only when the data's value is
 * non-empty and are set to GONE otherwise, so a reused row keeps no old field on screen. The image
 * is loaded through ImageLoader from the data's image string. The row has no click handling.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.TipPaidData;
import com.zomato.commons.image.ImageLoader;

public class TipPaidViewHolder extends RecyclerView.ViewHolder {

    TextView title;
    TextView subtitle;
    ImageView image;

    public TipPaidViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        subtitle = itemView.findViewById(R.id.subtitle);
        image = itemView.findViewById(R.id.image);
    }

    public void bind(TipPaidData data) {
        if(!TextUtils.isEmpty(data.getTitle())) {
            title.setVisibility(View.VISIBLE);
            title.setText(data.getTitle());
        } else {
            title.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(data.getSubtitle())) {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(data.getSubtitle());
        } else {
            subtitle.setVisibility(View.GONE);
        }

        // The image is made visible before its load starts. An empty image string hides the image
        // without loading anything.
        if(!TextUtils.isEmpty(data.getImage())) {
            image.setVisibility(View.VISIBLE);
            ImageLoader.load(image, null, data.getImage(), 5);
        } else {
            image.setVisibility(View.GONE);
        }
    }
}
