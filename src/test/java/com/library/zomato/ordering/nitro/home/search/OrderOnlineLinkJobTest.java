package com.library.zomato.ordering.nitro.home.search;

import static com.library.zomato.ordering.JobTestSupport.touch;
import static com.library.zomato.ordering.JobTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.application.zomato.DeepLinkJobSupport;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 19, ordering food online, from its link: zomato://order lists the restaurants delivering to
 * the place the user chose (no device fix), nearest first, and a restaurant tapped opens its menu.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that every row of the list is laid out.
public class OrderOnlineLinkJobTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void theLinkListsTheRestaurantsDeliveringToThePlaceAndOneOpensItsMenu() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        NitroSearchActivity listing = DeepLinkJobSupport.open("zomato://order", NitroSearchActivity.class);
        String shown = waitForText(listing, "Saffron Court");
        assertTrue(shown, shown.contains("Market Square"));
        assertTrue(shown, shown.contains("Dosa Corner"));
        assertTrue(shown, shown.indexOf("Dosa Corner") < shown.indexOf("Saffron Court"));
        // Lakeview Bistro takes no online orders; Harbour Catch is in another city
        assertFalse(shown, shown.contains("Lakeview Bistro"));
        assertFalse(shown, shown.contains("Harbour Catch"));

        touch(listing.getWindow().getDecorView(), "Saffron Court");
        Intent menu = shadowOf(listing).getNextStartedActivity();
        assertEquals(OrderMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals(5001, menu.getIntExtra("res_id", 0));
    }
}
