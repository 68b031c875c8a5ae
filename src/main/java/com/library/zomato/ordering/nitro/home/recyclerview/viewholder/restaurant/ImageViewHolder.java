/*
 * Shows one image row in a list, where the row's root view is itself the ImageView. A row with an
 * empty URL, or whose image fails to load, is hidden. The image gets rounded corners, and when a
 * deep-link callback was passed in, a tap sends the item's deep link to it. The second constructor
 * leaves the callback null, so those rows get no click listener.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageViewData;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

public class ImageViewHolder extends BindableViewHolder {
    private ImageView imageView;
    /**
     * Set only by the two-argument constructor; when it is null, bind installs no click handler.
     */
    private Function1<String, Boolean> fireDeepLink;

    /**
     * The item view must be an ImageView, since it is cast directly.
     */
    public ImageViewHolder(View itemView, Function1<String, Boolean> fireDeepLink) {
        super(itemView);
        this.imageView = (ImageView) itemView;
        this.fireDeepLink=fireDeepLink;
    }
    public ImageViewHolder(View itemView) {
        super(itemView);
        this.imageView = (ImageView) itemView;
    }

    @Override
    public void bind(final TypedItem item) {
        if (item instanceof ImageViewData) {
            final ImageViewData imageData = (ImageViewData) item;
            String url = imageData.getUrl();
            if (!TextUtils.isEmpty(url)) {
                imageView.setVisibility(View.VISIBLE);
                // The listener reads the deep link from the item captured at bind time and passes
                // it to the callback, whose Boolean result is ignored here.
                if(fireDeepLink!=null) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fireDeepLink.invoke(((ImageViewData) item).getDeeplink());
                        }
                    });
                }
                ((RecyclerView.LayoutParams) imageView.getLayoutParams()).setMargins(0,imageData.showTopPadding?ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding) :0,0,0);
                // Clips the image view to rounded corners using the small corner radius.
                ViewBindingAdapters.bindRoundRectClipOffset(imageView, (float) ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small));
                ImageLoader.load(imageView, null, url, 4, new ImageLoader.ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(View v) {

                    }

                    @Override
                    public void onLoadingFailed(View v) {
                        // A failed load hides the whole row instead of leaving an empty frame in
                        // the list.
                        imageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(View v, Bitmap bmp) {

                    }
                });
            } else {
                // An empty or null URL hides the row; items of other types leave it unchanged.
                imageView.setVisibility(View.GONE);
            }
        }
    }

}
