/*
 * Opens PhotoDetailsActivity directly with restaurant 5001 and category "desserts", which the
 * server does not hold, and checks that the no-data container shows the load-error text. Before
 * each test, PhotoDetailsData is reset and MediaKitTestHost is registered; it is unregistered
 * after.
 */
package com.zomato.library.mediakit.photos.photodetails;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zomato.library.mediakit.MediaKitTestHost;
import com.zomato.library.mediakit.R;
import com.zomato.ui.android.StandInHostApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * The full-screen photos of a restaurant album (BrowsePhotosTest opens them from the restaurant
 * page): an album the stand-in server does not hold shows the load error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class PhotoDetailsActivityTest {

    @Before
    public void setUp() {
        PhotoDetailsData.reset();
        // Registered before each test and unregistered in tearDown, so the host never stays
        // registered past a test.
        MediaKitTestHost.register();
    }

    @After
    public void tearDown() {
        MediaKitTestHost.unregister();
    }

    @Test
    public void anUnknownAlbumShowsTheLoadError() throws Exception {
        // Only the category decides which album is asked for; "desserts" has no album for
        // restaurant 5001, so the load fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailsActivity.class)
                .putExtra("source", "order_menu_page")
                .putExtra("res_id", 5001)
                .putExtra("res_name", "Saffron Court")
                .putExtra("category_id", "desserts");
        PhotoDetailsActivity activity = Robolectric.buildActivity(PhotoDetailsActivity.class, intent).setup().get();
        final View error = activity.findViewById(R.id.photo_details_no_data_container);
        // The error shows only after the load fails, so the test waits for it before reading the
        // text.
        waitUntil(() -> error.getVisibility() == View.VISIBLE);

        // waitUntil's result is ignored here, so this assertion fails the test if the error never
        // appears.
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Could not load the photos",
                ((TextView) activity.findViewById(R.id.photo_details_empty_text)).getText().toString());
    }
}
