/*
 * Walks a user through a restaurant's photos against the StubServer started once for the class:
 * the restaurant page opens the albums list, an album opens its thumbnail grid, and a thumbnail
 * opens the full-screen pager. Robolectric only records each activity a tap starts, so the test
 * reads that intent and builds the next activity from it. PhotoDetailsData is reset before each
 * test. firstOfType is public and static so other tests can find an album row the same way.
 */
package com.zomato.library.mediakit.photos.album;

import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.photos.photo.MerchantPhotosActivity;
import com.zomato.library.mediakit.photos.photo.PhotosActivity;
import com.zomato.library.mediakit.photos.photodetails.PhotoDetailsActivity;
import com.zomato.library.mediakit.photos.photodetails.PhotoDetailsData;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * Browse restaurant photos: the restaurant page's photo count opens the restaurant's albums
 * from the stand-in server, an album's photos in a grid, then one photo full screen (as the app's
 * media kit host opens it) with who posted it.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowsePhotosTest {

    /**
     * Runs once before any test in the class, so each screen below loads from the same server
     * data.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        // Runs before each test, so PhotoDetailsData left by an earlier test does not carry into
        // this one.
        PhotoDetailsData.reset();
    }

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    /** The first shown row of the type (3: an album). */
    public static RecyclerView.ViewHolder firstOfType(RecyclerView list, int type) {
        // Scans adapter positions in order and returns the holder at the first match.
        // findViewHolderForAdapterPosition only finds laid-out rows, so callers call relayOut
        // first.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) {
                return list.findViewHolderForAdapterPosition(i);
            }
        }
        // Returned when no position has the type; callers assert it is not null.
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void albumsThenAnAlbumsGridThenOnePhotoFullScreen() throws Exception {
        // the restaurant page (opened by its link) shows the photo count; tapped, it opens the albums
        DeepLinkJobSupport.standAt(101);
        TabbedRestaurantActivity restaurantPage = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        // The count loads after the page opens, so the test waits for the text before tapping it.
        JobTestSupport.waitForText(restaurantPage, "8 photos");
        JobTestSupport.touch(restaurantPage.getWindow().getDecorView(), "8 photos");
        PhotosActivity page = DeepLinkJobSupport.started(PhotosActivity.class, "8 photos");
        final RecyclerView albums = find(page.getWindow().getDecorView(), RecyclerView.class);
        // header, "2 albums", food and ambience
        waitUntil(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 4);
        // waitUntil's result is not checked here, so this assertion is what fails the test if the
        // four rows never arrive.
        assertEquals(4, albums.getAdapter().getItemCount());
        // Lays the list out so the album row's view holder exists for firstOfType.
        JobTestSupport.relayOut(albums);

        RecyclerView.ViewHolder food = firstOfType(albums, 3);
        assertNotNull(food);
        JobTestSupport.touch(food.itemView);
        // The tap only records the intent, so its target and extras are checked before the grid is
        // built from it.
        Intent photos = shadowOf(page).getNextStartedActivity();
        assertEquals(MerchantPhotosActivity.class.getName(), photos.getComponent().getClassName());
        // The food album holds five photos. The default of 0 makes a missing extra fail.
        assertEquals(5, photos.getIntExtra("total_photo_count", 0));

        // visible() attaches the window, so the grid lays out and its thumbnails can load.
        MerchantPhotosActivity album = Robolectric.buildActivity(MerchantPhotosActivity.class, photos).setup().visible().get();
        final RecyclerView grid = find(album.getWindow().getDecorView(), RecyclerView.class);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        JobTestSupport.relayOut(grid);
        // Runs the main-thread work queued by loading and layout before cells are read.
        ShadowLooper.idleMainLooper();
        // Counts the view-type 1 cells, which are thumbnails, and keeps the second one. Its
        // zero-based index 1 is where the pager should open.
        int thumbs = 0;
        RecyclerView.ViewHolder second = null;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (grid.getAdapter().getItemViewType(i) == 1) {
                thumbs++;
                if (thumbs == 2) {
                    second = grid.findViewHolderForAdapterPosition(i);
                }
            }
        }
        assertEquals("the food album's five thumbnails", 5, thumbs);
        // each a picture of the stand-in's
        ImageView thumb = (ImageView) second.itemView;
        // waitUntil returns whether the picture arrived in time, so the assertion catches an image
        // that never loads.
        assertTrue("the thumbnail shows its photo", waitUntil(() -> JobTestSupport.picture(thumb) != null));
        JobTestSupport.touch(second.itemView);

        Intent details = shadowOf(album).getNextStartedActivity();
        assertEquals(PhotoDetailsActivity.class.getName(), details.getComponent().getClassName());
        PhotoDetailsActivity full = Robolectric.buildActivity(PhotoDetailsActivity.class, details).setup().visible().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = full.findViewById(R.id.photo_details_view_pager);
        // The second thumbnail opens the pager on zero-based page 1.
        assertEquals(1, pager.getCurrentItem());
        // Pages are tagged with their position, so tag 1 finds the page of the second photo.
        ImageView photo = pager.findViewWithTag(1).findViewById(R.id.photo_details_image_view);
        assertTrue("the photo shows full screen", waitUntil(() -> JobTestSupport.picture(photo) != null));
        String info = ((TextView) full.findViewById(R.id.photo_details_image_info)).getText().toString();
        assertTrue(info, info.startsWith("Asha Rao at Saffron Court"));

        // a finger's swipe to the left shows the third of the five, Ben's
        float y = pager.getHeight() / 2f;
        // A leftward drag from 80% to 20% of the width at mid-height moves one page, from index 1
        // to 2.
        JobTestSupport.drag(pager, pager.getWidth() * 0.8f, y, pager.getWidth() * 0.2f, y);
        assertEquals(2, pager.getCurrentItem());
        info = ((TextView) full.findViewById(R.id.photo_details_image_info)).getText().toString();
        assertTrue(info, info.startsWith("Ben Okafor at Saffron Court"));
    }
}
