package com.library.zomato.ordering.nitro.home.searchV2.view;

import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.shownTexts;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.tabbed.home.HomeActivity;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.fragments.NitroHomeFragment;
import com.library.zomato.ordering.nitro.tabbed.filter.FilterListDialogFragment;
import com.library.zomato.ordering.views.SearchEditTextLayout;
import com.zomato.ui.android.ButtonsNew.ZCheckLabel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/**
 * Searching what to order: the search bar of Home's Order tab opens the ordering search,
 * where a typed query lists the restaurants and dishes that match it, from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that every row of the list is laid out.
public class OrderSearchJobTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @Test
    public void searchShowsTheRestaurantsAndDishesMatchingTheQuery() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        HomeActivity home = DeepLinkJobSupport.home();
        // the bottom bar's Order tab, touched once Home has settled
        DeepLinkJobSupport.subtab(home, "Order", "Order", NitroHomeFragment.class);
        assertTrue(waitUntil(() -> find(home.getWindow().getDecorView(), SearchEditTextLayout.class) != null));
        JobTestSupport.touch(find(home.getWindow().getDecorView(), SearchEditTextLayout.class).findViewById(R.id.dummy_view));
        NewSearchActivity activity = DeepLinkJobSupport.started(NewSearchActivity.class, "the Order tab's search bar");

        final View root = activity.getWindow().getDecorView();
        find(root, EditText.class).setText("dosa");
        waitUntil(() -> shownTexts(root).contains("Masala Dosa"));
        List<String> texts = shownTexts(root);
        assertTrue(texts.toString(), texts.contains("Dosa Corner"));
        assertTrue(texts.toString(), texts.contains("Masala Dosa"));
        assertFalse(texts.contains("Saffron Court"));
    }

    /** The Order tab's filter button offers the server's choices; the one applied lists again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theOrderTabsFilterListsOnlyThePlacesChosen() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        HomeActivity home = DeepLinkJobSupport.home();
        RecyclerView list = orderListing(home);
        JobTestSupport.scrollTo(list, "Noodle Bar");
        assertTrue(find(list, "Noodle Bar") != null);

        View sheet = openFilterSheet(home);
        JobTestSupport.touch(sheet, "Rating 4.0+");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        JobTestSupport.touch(sheet, "Apply");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // listed again: the places rated 4.0 and up
        waitUntil(() -> {
            JobTestSupport.scrollTo(list, "Noodle Bar");
            boolean gone = find(list, "Noodle Bar") == null;
            JobTestSupport.scrollTo(list, "Dosa Corner");
            return gone && find(list, "Dosa Corner") != null;
        });

        JobTestSupport.scrollTo(list, "Noodle Bar");
        assertTrue(JobTestSupport.shownText(list), find(list, "Noodle Bar") == null);
        JobTestSupport.scrollTo(list, "Dosa Corner");
        assertTrue(JobTestSupport.shownText(list), find(list, "Dosa Corner") != null);
    }

    /** A cuisine unticked while a search shows it stays unticked as the search is typed on. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCuisineUntickedDuringItsSearchStaysUnticked() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        HomeActivity home = DeepLinkJobSupport.home();
        orderListing(home);
        View sheet = openFilterSheet(home);
        JobTestSupport.touch(sheet, "Cuisines");

        JobTestSupport.touch(sheet, "Pizza");
        assertTrue(cuisine(sheet, "Pizza").isChecked());
        EditText search = find(sheet, EditText.class);
        search.setText("p");
        search.setText("pi");
        shadowOf(Looper.getMainLooper()).idle();
        JobTestSupport.touch(sheet, "Pizza");
        assertFalse(cuisine(sheet, "Pizza").isChecked());
        search.setText("piz");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cuisine(sheet, "Pizza").isChecked());
    }

    /** The check row of the sheet that shows the text. */
    private static ZCheckLabel<?> cuisine(View sheet, String text) {
        View row = JobTestSupport.reach(sheet, text);
        while (!(row instanceof ZCheckLabel)) {
            row = (View) row.getParent();
        }
        return (ZCheckLabel<?>) row;
    }

    /** Home's Order tab: its listing, once it shows more than a few rows. */
    private static RecyclerView orderListing(HomeActivity home) throws Exception {
        DeepLinkJobSupport.subtab(home, "Order", "Order", NitroHomeFragment.class);
        waitUntil(() -> home.findViewById(R.id.rv_home) != null);
        RecyclerView list = home.findViewById(R.id.rv_home);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        return list;
    }

    /** A tap on the search bar's filter button: the filter sheet that it shows. */
    private static View openFilterSheet(HomeActivity home) throws Exception {
        JobTestSupport.touch(find(home.getWindow().getDecorView(), SearchEditTextLayout.class).findViewById(R.id.filter));
        // a debounced tap is passed on after a delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitUntil(() -> JobTestSupport.shownDialog(home.getSupportFragmentManager(), FilterListDialogFragment.class) != null);
        return JobTestSupport.shownDialog(home.getSupportFragmentManager(), FilterListDialogFragment.class).getDialog().getWindow().getDecorView();
    }
}
