/*
 * Supplies ViewPager pages for a list of image URLs. Each position gets its own inflated layout,
 * real URLs are loaded into the page's image view, and a progress bar shows until the image
 * arrives. The "dummy_url" marker stands for a page with no image yet: either a placeholder for an
 * unfetched position or a trailing entry that appendUrls replaces with the next batch. Image load
 * failures are passed to the view together with their position.
 */
package com.zomato.library.mediakit.photos.photodetails;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zomato.commons.image.ImageLoader;
import com.zomato.library.mediakit.R;
import com.zomato.ui.android.ImageViews.ZPhotoImageView;

import java.util.ArrayList;
import java.util.List;

class PhotoPagerAdapter extends PagerAdapter {

    /**
     * Always a copy made by replaceUrls, so later appends don't change the caller's list.
     */
    private List<String> imageUrls;
    private PhotoDetailsView view;

    PhotoPagerAdapter(@NonNull List<String> imageUrls, boolean addDummyAtLast, PhotoDetailsView view) {
        replaceUrls(imageUrls, addDummyAtLast);
        this.view = view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The bitmap is cleared before the page is removed, so the discarded view no longer holds
        // the image.
        ZPhotoImageView view = (ZPhotoImageView) ((View) object).findViewById(R.id.photo_details_image_view);
        if (view != null) {
            view.setImageBitmap(null);
        }
        container.removeView((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LinearLayout itemLayout;

        // A layout is reused if the container already holds one tagged with this position; new
        // layouts get that tag, so the next lookup finds them.
        if (container.findViewWithTag(position) == null) {
            itemLayout = (LinearLayout) LayoutInflater.from(container.getContext())
                    .inflate(R.layout.photo_details_view_pager_layout, container, false);

            itemLayout.setTag(position);
        } else {
            itemLayout = (LinearLayout) container.findViewWithTag(position);
        }

        final View progressBarContainer = itemLayout.findViewById(R.id.photo_details_progress_bar_container);
        final ZPhotoImageView imageView = (ZPhotoImageView) itemLayout.findViewById(R.id.photo_details_image_view);
        ProgressBar progressBar = (ProgressBar) itemLayout.findViewById(R.id.photo_details_progress_bar);

        // Marker pages get a layout but no image request.
        if (!imageUrls.get(position).equals("dummy_url")) {
            ImageLoader.load(imageView,
                    progressBar,
                    imageUrls.get(position),
                    4,
                    new ImageLoader.ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(View view) {
                            progressBarContainer.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(View view) {
                            PhotoPagerAdapter.this.view.onPhotoLoadFailed(position);
                        }

                        @Override
                        public void onLoadingComplete(View view, Bitmap bitmap) {
                            progressBarContainer.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                        }
                    });
        }

        // Only newly inflated layouts are added; a reused one is already in the container.
        if (container.findViewWithTag(position) == null) {
            container.addView(itemLayout);
        }

        return itemLayout;
    }


    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed after
        // notifyDataSetChanged, so pages are rebuilt for the new list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Example: [a, b, marker] plus [c, d] with appendDummyAtTheEnd true gives [a, b, c, d,
     * marker]. When the list is non-empty and doesn't end with the marker, the URLs are not added
     * and only the optional marker is.
     */
    void appendUrls(ArrayList<String> urls, boolean appendDummyAtTheEnd) {
        if (urls == null || urls.size() == 0) {
            return;
        } else if (imageUrls.size() == 0) {
            imageUrls.addAll(urls);
        } else if (imageUrls.get(imageUrls.size() - 1).equals("dummy_url")) {
            imageUrls.remove(imageUrls.size() - 1);
            imageUrls.addAll(urls);
        }

        if (appendDummyAtTheEnd) {
            imageUrls.add("dummy_url");
        }

        notifyDataSetChanged();
    }

    String getUrl(int position) {
        // Positions past the end return null.
        if (position < imageUrls.size()) {
            return imageUrls.get(position);
        } else {
            return null;
        }
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so an adapter that is already
     * attached needs the caller to notify it.
     */
    void replaceUrls(@NonNull List<String> urls, boolean appendDummyAtTheEnd) {
        imageUrls = new ArrayList<>();
        imageUrls.addAll(urls);
        if (appendDummyAtTheEnd) {
            imageUrls.add("dummy_url");
        }
    }

}
