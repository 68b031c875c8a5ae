/*
 * Opens the ZGallery activity with a photo id list and a starting position in its intent, then
 * checks the ViewPager it builds. Before launch the test starts the StubServer and installs an
 * AppContext in AppContextHolder, which returns the application context and a resource id. The
 * assertions check one page per photo id and that the pager starts at the given position.
 */
package com.application.zomato.gallery;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.zomato.restaurantkit.newRestaurant.context.AppContext;
import com.zomato.restaurantkit.newRestaurant.context.AppContextHolder;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;

/**
 * The full-screen gallery: a restaurant's photos, given by id, open one a page at the photo
 * that was tapped, with a page for each photo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class ZGalleryTest {

    @Test
    public void opensThePhotosOneAPageAtTheTappedPhoto() {
        StubServer.start();
        // The restaurant kit's host (the application, once the start part's ZomatoApp is it).
        AppContextHolder.setInstance(new AppContext() {
            @Override
            public int getResourceId() {
                return 1;
            }

            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }
        });
        // Position 1 is zero-based, so the gallery should open on the second id, "70002";
        // total_photo_count matches the three ids given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZGallery.class)
                .putExtra("source", "restaurant_page")
                .putExtra("restaurant_id", 5001)
                .putStringArrayListExtra("photo_id_array", new ArrayList<>(Arrays.asList("70001", "70002", "70003")))
                .putExtra("position", 1)
                .putExtra("total_photo_count", 3);
        ZGallery gallery = Robolectric.buildActivity(ZGallery.class, intent).setup().get();

        // The pager is looked up by the platform's android.R.id.list id.
        ViewPager pager = gallery.findViewById(android.R.id.list);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("opened at the tapped photo", 1, pager.getCurrentItem());
    }
}
