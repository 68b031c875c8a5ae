/*
 * The start method packs the album, the restaurant's id, name, locality and thumbnail, and the
 * MERCHANT_PHOTO origin into one bundle of intent extras. onCreate sets up the toolbar and hands
 * those same extras, unchanged, to a PhotoGalleryFragment placed in merchant_photos_container.
 */
package com.zomato.library.mediakit.photos.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.photos.photo.gallery.PhotoGalleryFragment;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.util.FragmentUtils;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

/**
 * The photos of one album of a restaurant, in a grid (PhotoGalleryFragment) under the album's
 * name and photo count.
 */
public class MerchantPhotosActivity extends ZToolBarActivity {

    /**
     * Both arguments must be non-null, since their getters are called directly. The album travels
     * whole as a Serializable, and its photo count also goes separately under total_photo_count.
     */
    public static void start(Activity activity, Restaurant2 restaurant, PhotoAlbum album) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("photo_fragment_data", album);
        bundle.putInt("total_photo_count", album.getTotalPhotoCount());
        bundle.putInt("res_id", restaurant.getId());
        bundle.putString("res_name", restaurant.getName());
        bundle.putString("res_locality_verbose", restaurant.getLocalityVerbose());
        bundle.putString("res_thumb_image", restaurant.getThumbimage());
        bundle.putSerializable("photo_fragment_source", PhotoSource.Origin.MERCHANT_PHOTO);
        Intent intent = new Intent(activity, MerchantPhotosActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_photos);
        setUpNewActionBarFromXml((Toolbar) findViewById(R.id.toolbar), "", false, 0);
        // A recreated activity keeps the fragment the system restored.
        if (savedInstanceState == null) {
            // The extras are passed on as they are, so the fragment reads the keys that start
            // wrote; if the activity is opened some other way, getExtras may be null.
            FragmentUtils.replaceFragment(PhotoGalleryFragment.newInstance(getIntent().getExtras()),
                    R.id.merchant_photos_container, getSupportFragmentManager(), "MerchantPhotos");
        }
    }
}
