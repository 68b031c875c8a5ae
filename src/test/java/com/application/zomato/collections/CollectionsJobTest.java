/*
 * Checks two deep links of the collections feature against the StubServer's data. The server is
 * started once for the class, and before every test the app's place is set to location 101. Each
 * test opens a link through DeepLinkJobSupport.open, which returns the resulting activity. It then
 * waits until a known title or place name shows and asserts on the screen's text.
 */
package com.application.zomato.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.collections.nitro.NitroCollectionDetails;
import com.library.zomato.ordering.JobTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import java.util.List;

import stubserver.StubServer;

/**
 * Collections: the collections link lists the curated lists, and a collection's link
 * lists its places.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionsJobTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void standAtMarketSquare() throws Exception {
        DeepLinkJobSupport.standAt(101);
    }

    @Test
    public void collectionsLinkListsTheCollections() throws Exception {
        NitroCollectionActivity page = DeepLinkJobSupport.open("zomato://collections", NitroCollectionActivity.class);
        // waitForText returns the screen's text once the given string appears, so the assertion
        // after it mostly guards against a wait that ends without finding it.
        String shown = JobTestSupport.waitForText(page, "Trending This Week");

        assertTrue(shown, shown.contains("Trending This Week"));
    }

    @Test
    public void collectionLinkListsItsPlaces() throws Exception {
        // The link carries collection id 1 and city_id 1 as query parameter.
        NitroCollectionDetails page = DeepLinkJobSupport.open("zomato://collection/1?city_id=1", NitroCollectionDetails.class);
        String shown = JobTestSupport.waitForText(page, "Dosa Corner");

        assertTrue(shown, shown.contains("Dosa Corner"));
        assertTrue(shown, shown.contains("Saffron Court"));
        // its own bar, once, with the list's title and no window title beside it
        List<String> texts = JobTestSupport.shownTexts(page.getWindow().getDecorView());
        // Counting exact matches in the list of separate texts shows the title appears once; the
        // joined string from waitForText could not tell one view from two.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Trending This Week"));
        // The app name is read from resources rather than written out, so this holds whatever the
        // string resource says.
        assertFalse(texts.toString(), texts.contains(page.getString(com.application.zomato.R.string.app_name)));
    }
}
