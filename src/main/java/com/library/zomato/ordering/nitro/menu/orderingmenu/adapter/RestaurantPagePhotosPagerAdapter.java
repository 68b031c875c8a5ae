/*
 * Feeds a ViewPager its pages: getCount caps the page count at the smaller of the requested count
 * and the list size, and instantiateItem builds each page as a centre-cropped ImageView, adds it
 * to the container and returns that same view as the page's key. isViewFromObject matches keys by
 * identity, and destroyItem removes the view again.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zomato.commons.image.ImageLoader;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.util.ArrayList;

/**
 * Pages through a restaurant's photos at the top of its menu, one full-bleed image a page.
 */
public class RestaurantPagePhotosPagerAdapter extends PagerAdapter {

    private final ArrayList<Photo> photos;
    private final int count;
    /**
     * Not used for paging; it is only read back through getResId.
     */
    private final int resId;

    public RestaurantPagePhotosPagerAdapter(ArrayList<Photo> photos, int count, int resId) {
        this.photos = photos;
        this.count = count;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    @Override
    public int getCount() {
        // With count 5 and three photos this gives 3 pages; a null list gives 0, so positions
        // never run past the list.
        return Math.min(count, photos == null ? 0 : photos.size());
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A null entry still yields a page, just with no image loaded.
        Photo photo = photos.get(position);
        if (photo != null) {
            ImageLoader.load(imageView, null, photo.getUrl());
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
