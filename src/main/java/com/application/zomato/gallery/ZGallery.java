package com.application.zomato.gallery;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.zomato.restaurantkit.newRestaurant.adapter.PhotoPagerAdapter;
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.util.ArrayList;

/**
 * Photos full screen, one a page, swiped left and right, starting at "position". The photos come
 * with the intent ("photos"), or as ids ("photo_id_array", or one "photo_id" with "single_photo")
 * whose details are fetched as each page shows; "total_photo_count" pages in all, the ones past the
 * given photos fetched from the restaurant's ("restaurant_id") photos.
 */
public class ZGallery extends BaseAppCompactActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        pager.setId(android.R.id.list);
        setContentView(pager);

        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        ArrayList<Photo> photos = new ArrayList<>();
        if (extras.getSerializable("photos") != null) {
            photos.addAll((ArrayList<Photo>) extras.getSerializable("photos"));
        } else if (extras.getStringArrayList("photo_id_array") != null) {
            for (String id : extras.getStringArrayList("photo_id_array")) {
                photos.add(photoWithId(id));
            }
        } else if (extras.getString("photo_id") != null) {
            photos.add(photoWithId(extras.getString("photo_id")));
        }
        int count = Math.max(extras.getInt("total_photo_count", photos.size()), photos.size());
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(photos, count, extras.getInt("restaurant_id"),
                extras.getString("source", ""));
        pager.setAdapter(adapter);
        pager.setCurrentItem(extras.getInt("position", 0));
    }

    private static Photo photoWithId(String id) {
        Photo photo = new Photo();
        photo.setId(id);
        return photo;
    }
}
