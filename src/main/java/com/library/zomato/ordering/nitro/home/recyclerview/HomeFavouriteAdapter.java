/*
 * Shows favourite tiles at a fixed size. setFavouriteData must run before holders are created,
 * since each new holder takes the stored width and height. Taps are forwarded with the tile's url
 * and name to a listener read at tap time, and binding adjusts each tile's height and padding by
 * its position.
 */
package com.library.zomato.ordering.nitro.home.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.favourite.FavouriteVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.favourite.FavouriteFilterViewHolder;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;

import java.util.List;

public class HomeFavouriteAdapter extends TypedAdapter {

    public static final int ITEM_FAV = 1;
    private int width;
    private int height;

    public void setFavouriteData(List<FavouriteVHData> favouriteData, int imageHeight, int imageWidth) {
        // The sizes are stored before the empty check, so even a null or empty list updates them,
        // while the previously set data stays shown.
        this.width = imageWidth;
        this.height = imageHeight;
        if (ListUtils.isNullOrEmpty(favouriteData)) {
            return;
        }
        setData(favouriteData);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int type) {
        View view = inflateViewFromLayout(R.layout.item_favourite_tile, parent);

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, height);
        view.setLayoutParams(layoutParams);
        FavouriteFilterViewHolder favouriteFilterViewHolder = new FavouriteFilterViewHolder(view, new FavouriteFilterViewHolder.FavouriteVHInterface() {
            @Override
            public void onFavouriteClicked(String url, String name) {
                // Reads the field when the tile is tapped, so a listener set after holders exist
                // still receives clicks; with none set, the tap does nothing.
                if (favouriteRvListener != null) {
                    favouriteRvListener.onFavouriteClicked(url, name);
                }
            }
        });
        favouriteFilterViewHolder.setImageViewDimen(width);
        return favouriteFilterViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TypedItem typedItem = getCurrentDataset().get(position);
        FavouriteFilterViewHolder favouriteFilterViewHolder = (FavouriteFilterViewHolder) viewHolder;
        favouriteFilterViewHolder.bind(typedItem);
        // Positions 0 to 3 form the first group. With four items or fewer they keep the plain
        // height and get no extra padding. With more items, each gains the 12 padding dimension in
        // height and as the second argument. Later positions gain the 8 dimension in height and as
        // the third argument instead. For example, with six items, a height of 200 and a 12
        // dimension of 36 px, positions 0 to 3 get 236 with 36 as the second argument.
        if (position < 4) {
            if (getItemCount() <= 4) {
                favouriteFilterViewHolder.setCustomHeightAndPadding(height, 0, 0);
            } else {
                favouriteFilterViewHolder.setCustomHeightAndPadding(height + ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12),
                        ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12), 0);
            }

        } else {
            favouriteFilterViewHolder.setCustomHeightAndPadding(height + ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8),
                    0, ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8));
        }
    }

    /**
     * Declared apart from the other fields, but it is the only route by which tile taps leave this
     * adapter.
     */
    private FavouriteRvInterface favouriteRvListener;

    public void setFavouriteRvListener(FavouriteRvInterface favouriteRvListener) {
        this.favouriteRvListener = favouriteRvListener;
    }

    public interface FavouriteRvInterface {
        void onFavouriteClicked(String url, String name);
    }

}
