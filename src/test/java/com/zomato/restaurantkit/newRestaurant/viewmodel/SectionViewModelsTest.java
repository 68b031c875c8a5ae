/*
 * Checks how ExpandableTextViewModel cuts AboutItem text: text longer than 100 characters shows as
 * its first 100 plus "..." until expand is called, and a later short item shows whole.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zomato.restaurantkit.newRestaurant.items.AboutItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionViewModelsTest {

    @Test
    public void aboutTextIsCutAtHundredCharactersUntilExpanded() {
        StringBuilder about = new StringBuilder();
        // Builds 150 characters cycling a through z (i % 26), so the text is over the
        // 100-character limit and the cut point is easy to check.
        for (int i = 0; i < 150; i++) {
            about.append((char) ('a' + i % 26));
        }
        ExpandableTextViewModel viewModel = new ExpandableTextViewModel();
        viewModel.setItem(new AboutItem(about.toString()));

        assertTrue(viewModel.isTruncated());
        // The expected display is 103 characters: the first 100 of the text plus the three-dot
        // suffix.
        assertEquals(about.substring(0, 100) + "...", viewModel.getDisplayText());

        viewModel.expand();
        assertFalse(viewModel.isTruncated());
        assertEquals(about.toString(), viewModel.getDisplayText());

        // a short text shows whole from the start
        viewModel.setItem(new AboutItem("Family run since 1998."));
        // Even right after expand, the 22-character text is under the limit, so it shows
        // untruncated.
        assertFalse(viewModel.isTruncated());
        assertEquals("Family run since 1998.", viewModel.getDisplayText());
    }
}
