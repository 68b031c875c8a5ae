package com.library.zomato.ordering.nitro.home.search;

import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.shownText;
import static com.library.zomato.ordering.JobTestSupport.touch;
import static com.library.zomato.ordering.JobTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.location.AppLocationManager;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.api.UploadManager;
import com.library.zomato.ordering.location.BaseLocationManager;
import com.library.zomato.ordering.nitro.locationselection.NewLocationSelectionActivity;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuActivity;
import com.zomato.commons.resources.AppPreferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Ordering food online, from its link: zomato://order lists the restaurants delivering to
 * the place the user chose (no device fix), nearest first, and a restaurant tapped opens its menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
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

    @Test
    public void aDeliveryRowReadsWholeRightUnderTheSearchBox() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        NitroSearchActivity listing = DeepLinkJobSupport.open("zomato://order", NitroSearchActivity.class);
        waitForText(listing, "Dosa Corner");
        View row = rowOf(find(listing.getWindow().getDecorView(), "Dosa Corner"));
        // the search box lies over the list's own search row: no blank band between the box and the first row
        int[] box = new int[2];
        int[] first = new int[2];
        View search = listing.findViewById(R.id.sticky_container);
        search.getLocationInWindow(box);
        row.getLocationInWindow(first);
        assertEquals(box[1] + search.getHeight(), first[1]);
        // the address line is a pick-up row's (its locality); a delivery row never fills it
        assertEquals(View.GONE, row.findViewById(R.id.item_order_address).getVisibility());
        // Dosa Corner's own cost for two and delivery time (restaurants.json) on the row's cost and time lines
        assertNotNull(shownText(row), find(row.findViewById(R.id.item_order_price_text), "$12 for two"));
        assertNotNull(shownText(row), find(row.findViewById(R.id.item_order_eta), "35 min"));

        touch(row);
        assertEquals(5002, shadowOf(listing).getNextStartedActivity().getIntExtra("res_id", 0));
    }

    /** The listing, once gone, no longer hears the uploads (a placed order) that refresh it. */
    @Test
    public void aClosedListingLetsGoOfTheUploads() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        Field registered = UploadManager.class.getDeclaredField("callbacks");
        registered.setAccessible(true);
        List<?> heard = (List<?>) registered.get(null);
        List<Object> before = new ArrayList<>(heard);
        NitroSearchActivity listing = DeepLinkJobSupport.open("zomato://order", NitroSearchActivity.class);
        waitForText(listing, "Dosa Corner");
        List<Object> added = new ArrayList<>(heard);
        added.removeAll(before);
        assertFalse(added.isEmpty());

        FragmentManager pages = listing.getSupportFragmentManager();
        pages.beginTransaction().remove(pages.findFragmentByTag("NitroHomeFragment")).commitNow();
        added.retainAll(heard);
        assertTrue(String.valueOf(added), added.isEmpty());
    }

    /** Opened before the app has a place (a link with no extras is routed at once), the listing asks for one. */
    @Test
    public void theLinkBeforeAnyPlaceOffersToChangeThePlace() throws Exception {
        // the process keeps the place an earlier test resolved: forgotten, as on a first run
        Field place = BaseLocationManager.class.getDeclaredField("cachedZomatoLocation");
        place.setAccessible(true);
        place.set(AppLocationManager.INSTANCE, null);
        SplashTest.releaseDevice();
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
        ZomatoApp.getInstance().initialize();
        NitroSearchActivity listing = DeepLinkJobSupport.open("zomato://order", NitroSearchActivity.class);
        String shown = waitForText(listing, "We don't deliver here yet");

        touch(listing.getWindow().getDecorView(), "Change");
        Intent places = shadowOf(listing).getNextStartedActivity();
        assertNotNull(shown, places);
        assertEquals(NewLocationSelectionActivity.class.getName(), places.getComponent().getClassName());
    }

    /** The list's row that holds the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
