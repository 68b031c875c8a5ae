/*
 * Binds favourite tiles in a RecyclerView; each tile shows an optional image, a title and, for
 * banner items, an optional coloured subtitle. The constructor caches the three child views and
 * the click callback. bind branches on the item's class: banner data is only displayed, while
 * plain favourite data is wired so a tap reports its title and deeplink to the
 * FavouriteVHInterface. setImage hides the image view when there is no URL or the load fails, and
 * the two sizing methods let the caller resize the tile after creation.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.favourite;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.favourite.FavouriteBannerVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.favourite.FavouriteVHData;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedItem;

public class FavouriteFilterViewHolder extends BindableViewHolder {

    private TextView titleTextView;
    private TextView subTitleTextView;
    private ImageView imageView;
    private FavouriteVHInterface favouriteVHInterface;
    private View rootView;

    public FavouriteFilterViewHolder(View itemView, FavouriteVHInterface interaction) {
        super(itemView);
        this.favouriteVHInterface=interaction;
        this.rootView=itemView;
        imageView = (ImageView) itemView.findViewById(R.id.iv_fav_tile);
        titleTextView = (TextView) itemView.findViewById(R.id.tv_fav_title);
        subTitleTextView = (TextView) itemView.findViewById(R.id.tv_fav_sub_title);
    }

    @Override
    public void bind(final TypedItem data) {

        // Anything other than a FavouriteVHData, including null, leaves the views exactly as they
        // were.
        if(data == null || !(data instanceof FavouriteVHData)){
            return;
        }

        // The banner check must come before the plain cast below, because a banner item has
        // already passed the FavouriteVHData check; otherwise it would be bound as an ordinary
        // clickable favourite.
        if(data instanceof FavouriteBannerVHData){
            FavouriteBannerVHData bannerVHData = (FavouriteBannerVHData) data;
            setImage(bannerVHData.getImageUrl());
            titleTextView.setText(bannerVHData.getTitle());

            if (bannerVHData.isShowSubTitle()) {
                subTitleTextView.setVisibility(View.VISIBLE);
                subTitleTextView.setText(bannerVHData.getSubTitle());

                // A null colour falls back to the grey resource, but a malformed colour string
                // makes Color.parseColor throw IllegalArgumentException.
                if (bannerVHData.getSubTitleColor() != null) {
                    subTitleTextView.setTextColor(Color.parseColor(bannerVHData.getSubTitleColor()));
                } else {
                    subTitleTextView.setTextColor(ResourceUtils.getColor(R.color.z_color_grey));
                }
            } else {
                subTitleTextView.setVisibility(View.GONE);
            }
        }else{
            final FavouriteVHData favouriteVHData = (FavouriteVHData) data;
            setImage(favouriteVHData.getImageUrl());
            titleTextView.setText(favouriteVHData.getTitle());

            // Each bind sets a new listener that replaces the earlier one, so a tap reports the
            // item bound last; with a null interface the tap does nothing.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(favouriteVHInterface!=null){
                        favouriteVHInterface.onFavouriteClicked(favouriteVHData.getTitle(),favouriteVHData.getDeeplink());
                    }
                }
            });
        }

    }

    private void setImage(String imageUrl){
        // TextUtils.isEmpty treats null and "" alike, so either one hides the image view.
        if(!TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(imageView, null, imageUrl, 0, new ImageLoader.ImageLoadingListener() {
                @Override
                public void onLoadingStarted(View view) {
                }

                @Override
                public void onLoadingFailed(View view) {
                    // A failed load hides the view so a broken URL leaves no empty box; the next
                    // setImage call with a URL makes it visible again.
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(View view, Bitmap bitmap) {
                }
            });
        }
        else{
            imageView.setVisibility(View.GONE);
        }
    }

    public void setImageViewDimen(int width) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Makes the image square at 35% of the given width, truncated to an int: a width of 300
        // gives 105 by 105.
        layoutParams.width = layoutParams.height = (int) (width * 0.35f);
    }

    public void setCustomHeightAndPadding(int height, int paddingTop,int paddingBottom){
        rootView.setPadding(0,paddingTop,0,paddingBottom);
        // The cast requires the root view to sit in a RecyclerView; left and right padding are
        // forced to 0.
        RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) rootView.getLayoutParams();
        layoutParams.height=height;
        rootView.setLayoutParams(layoutParams);
    }

    /**
     * Receives the title and deeplink of the tapped favourite tile.
     */
    public interface FavouriteVHInterface {
        void onFavouriteClicked(String title,String deeplink);
    }
}
