/*
 * Drives a ZMenuGallery subclass under Robolectric on a fixed 360x640dp screen, using intents
 * built by open, and reads back the pager, the page counter and the visibility of the arrows and
 * containers through two small view helpers. The first test opens three photos at index 1 and taps
 * the arrows with JobTestSupport.touch, checking the pager index and which arrows show after each
 * tap. The second test opens with no photo extra and counts calls to loadPhotos after setup and
 * again after a retry.
 */
package com.zomato.restaurantkit.newRestaurant.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.JobTestSupport;
import com.zomato.restaurantkit.R;
import com.zomato.ui.android.StandInHostApp;
import com.zomato.zdatakit.restaurantModals.RedDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The menu gallery pages through the menu photos it is given: it opens at the asked page, counts
 * "page of pages", hides the arrow at either end and moves one page an arrow tap. With no photos it
 * asks its subclass to load them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class, qualifiers = "w360dp-h640dp")
public class ZMenuGalleryTest {

    /** The smallest gallery: counts its loads, tracks nothing. */
    public static class TestMenuGallery extends ZMenuGallery {
        /**
         * Counts how many times the gallery called loadPhotos; the no-photo test expects 1 after
         * setup and 2 after the retry tap.
         */
        int loads;

        @Override protected void loadPhotos() { loads++; }
        /** A load that failed, shown as the app's gallery shows it: the no-menu message with its retry. */
        void loadFailed() {
            // Hides the spinner and shows the no-data container, putting the screen into the
            // failed-load state that the retry touch in the second test acts on.
            findViewById(R.id.progress_container).setVisibility(View.GONE);
            findViewById(R.id.no_data_container).setVisibility(View.VISIBLE);
        }
        /**
         * Finishing the activity is all back navigation needs here.
         */
        @Override protected void navigateBack() { finish(); }
        /**
         * The tracking, order and red-data hooks do nothing, so the tests observe only paging and
         * loading.
         */
        @Override protected void trackMenuEvent(String category, String action, String label) { }
        @Override protected void openOrderFlow() { }
        @Override protected void openRedData(RedDetails redDetails) { }
        /**
         * These key getters return fixed names, but open builds its intent with its own literal
         * keys ("photos", "position", "type", "res_id"), not with these.
         */
        @Override protected String getCountKey() { return "count"; }
        @Override protected String getFlagKey() { return "flag"; }
        @Override protected String getIndexKey() { return "index"; }
        @Override protected String getModeKey() { return "mode"; }
        @Override protected String getCodeKey() { return "code"; }
    }

    /**
     * Runs the activity through setup, so its views exist and are shown before any assertion. A
     * null photos array leaves the "photos" extra out entirely, which is the case where the test
     * expects loadPhotos to be called.
     */
    private static TestMenuGallery open(String[] photos, int position) {
        Intent intent = new Intent();
        if (photos != null) intent.putExtra("photos", photos);
        intent.putExtra("position", position);
        intent.putExtra("type", "menu");
        intent.putExtra("res_id", 5001);
        return Robolectric.buildActivity(TestMenuGallery.class, intent).setup().get();
    }

    /**
     * The counter is read as plain text; callers check only that it contains the page digits, not
     * its exact format.
     */
    private static String count(TestMenuGallery gallery) {
        return ((TextView) gallery.findViewById(R.id.menu_image_no)).getText().toString();
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private static boolean shown(TestMenuGallery gallery, int id) {
        return gallery.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void opensAtTheAskedPageAndMovesOnePageAnArrowTap() {
        // Position 1 is zero-based, so the counter should name page 2 of 3.
        TestMenuGallery gallery = open(new String[]{"m1.jpg", "m2.jpg", "m3.jpg"}, 1);
        ViewPager pager = gallery.findViewById(R.id.view_pager);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The counter text doubles as the failure message, so a mismatch prints what was actually
        // shown.
        assertTrue(count(gallery), count(gallery).contains("2") && count(gallery).contains("3"));
        assertTrue(shown(gallery, R.id.view_pager_container));
        assertTrue(!shown(gallery, R.id.progress_container));
        assertTrue(shown(gallery, R.id.menu_image_prev) && shown(gallery, R.id.menu_image_next));

        // One tap on next moves from index 1 to index 2, the last of the three pages.
        JobTestSupport.touch(gallery.findViewById(R.id.menu_image_next));
        assertEquals(2, pager.getCurrentItem());
        assertTrue("the last page has no next arrow", !shown(gallery, R.id.menu_image_next));
        assertTrue(shown(gallery, R.id.menu_image_prev));
        assertTrue(count(gallery), count(gallery).contains("3"));

        // Two taps on previous walk back from 2 to 1 to 0, reaching the first page.
        JobTestSupport.touch(gallery.findViewById(R.id.menu_image_prev));
        JobTestSupport.touch(gallery.findViewById(R.id.menu_image_prev));
        assertEquals(0, pager.getCurrentItem());
        assertTrue("the first page has no previous arrow", !shown(gallery, R.id.menu_image_prev));
    }

    @Test
    public void withoutPhotosTheSubclassLoadsThemAndRetryLoadsAgain() throws Exception {
        // With no photos array the gallery must fetch the photos itself, and its progress
        // container shows while that happens.
        TestMenuGallery gallery = open(null, 0);
        assertEquals(1, gallery.loads);
        assertTrue(shown(gallery, R.id.progress_container));

        gallery.loadFailed();
        // Touches the view labelled Retry anywhere under the window; the count rising to 2 shows
        // that a retry calls loadPhotos again.
        JobTestSupport.touch(gallery.getWindow().getDecorView(), "Retry");
        assertEquals(2, gallery.loads);
    }
}
