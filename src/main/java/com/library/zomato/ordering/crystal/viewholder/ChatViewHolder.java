/*
 * Binds one chat row. Each of the title, subtitle and image is shown only when its ChatData value
 * is non-empty, and is set to GONE otherwise, so a recycled row does not keep a view from an
 * earlier item. The views are looked up once in the constructor and reused on every bind.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.ChatData;
import com.zomato.commons.image.ImageLoader;

public class ChatViewHolder extends RecyclerView.ViewHolder {

    View root;
    TextView title;
    TextView subtitle;
    ImageView image;

    public ChatViewHolder(View itemView) {
        super(itemView);
        root = itemView;
        title = (TextView) itemView.findViewById(R.id.title);
        subtitle = (TextView) itemView.findViewById(R.id.subtitle);
        image = (ImageView) itemView.findViewById(R.id.image);
    }

    public void bind(final ChatData data) {
        if (!TextUtils.isEmpty(data.getTitle())) {
            title.setVisibility(View.VISIBLE);
            title.setText(data.getTitle());
        } else {
            title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getSubtitle())) {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(data.getSubtitle());
        } else {
            subtitle.setVisibility(View.GONE);
        }

        // The image is loaded through ImageLoader only when a value is present. With an empty
        // value the view collapses and no load is started.
        if (!TextUtils.isEmpty(data.getImage())) {
            image.setVisibility(View.VISIBLE);
            ImageLoader.load(image, null, data.getImage(), 5);
        } else {
            image.setVisibility(View.GONE);
        }
    }
}
