/*
 * Binds chain restaurant data to a header row showing the brand logo on its brand background
 * colour, the chain name, its cuisines and an outlet-count text. Items that are null or of another
 * type are ignored.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.image.ImageLoader;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.util.UiUtils;

public class ChainHeaderVH extends BindableViewHolder {
    private TextView tvTitle;
    private TextView tvCuisines;
    private TextView tvNumOutlets;
    private RoundedImageView imageView;

    public ChainHeaderVH(View itemView) {
        super(itemView);
        imageView = (RoundedImageView) itemView.findViewById(R.id.restaurant_thumb_image);
        tvTitle = (TextView) itemView.findViewById(R.id.restaurant_name);
        // The cuisines text goes into the view whose id names an address.
        tvCuisines = (TextView) itemView.findViewById(R.id.restaurant_address);
        tvNumOutlets = (TextView) itemView.findViewById(R.id.tv_num_outlets);
        // FIT_CENTER scales the whole logo to fit inside the view, keeping its aspect ratio, so
        // any uncovered area shows the background colour set in bind.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public void bind(TypedItem item) {
        if (item == null || !(item instanceof RestaurantHomeVHData)) return;
        RestaurantHomeVHData data = (RestaurantHomeVHData) item;
        ImageLoader.load(imageView, null, data.getImageUrl());
        tvTitle.setText(data.getTitle());
        tvCuisines.setText(data.getCuisines());
        tvNumOutlets.setText(data.getOutlets());
        // The colour comes from the item on every bind, so a recycled row never keeps the previous
        // brand's colour.
        imageView.setBackgroundColor(UiUtils.parseColorSafe(data.getBrandLogoBackground()));
    }
}
