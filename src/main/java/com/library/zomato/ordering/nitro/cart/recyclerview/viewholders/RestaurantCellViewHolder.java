/*
 * Binds a restaurant summary cell showing a title, a subtitle, and an image loaded through
 * ImageLoader. Each view is set to GONE when its value is empty. No branch sets a view back to
 * VISIBLE, so visibility otherwise comes from the layout or an earlier bind.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.RestaurantCellData;
import com.zomato.commons.image.ImageLoader;

public class RestaurantCellViewHolder extends RecyclerView.ViewHolder {
    View root;
    TextView title;
    TextView subtitle;
    ImageView image;

    public RestaurantCellViewHolder(View itemView) {
        super(itemView);
        root = itemView;
        title = (TextView) root.findViewById(R.id.title);
        subtitle = (TextView) root.findViewById(R.id.subtitle);
        image = (ImageView) root.findViewById(R.id.image);
    }


    public void bind(RestaurantCellData data) {
        // Empty covers both null and "", and in that case the view is hidden rather than showing
        // blank text.
        if(!TextUtils.isEmpty(data.getTitle()))
            title.setText(data.getTitle());
        else
            title.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(data.getSubtitle()))
            subtitle.setText(data.getSubtitle());
        else
            subtitle.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(data.getImage())) {
            ImageLoader.load(image, null, data.getImage(), 5);
        }  else {
            image.setVisibility(View.GONE);
        }
    }
}
