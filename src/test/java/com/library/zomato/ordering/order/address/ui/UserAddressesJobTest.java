/*
 * Robolectric tests on a 360x640dp screen that drive the address book and the account page's
 * address section by touching views by their text, against the stub server. The server starts once
 * per class, user 101 is signed in before each test, and the device is released after each.
 * Activities that return results (the address form, the pin map) are followed as they start, and
 * their results are handed back by hand with receiveResult, from the pin map to the form and then
 * to Home. The rows helper reads the account page's whole list, so its checks cover rows that are
 * off screen.
 */
package com.library.zomato.ordering.order.address.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.application.zomato.activities.SplashTest;
import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.tabbed.home.HomeActivity;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.order.accounts.fragment.NewMyAccountPageFragment;
import com.library.zomato.ordering.order.address.AddUserAddressActivity;
import com.library.zomato.ordering.order.address.map.PinMapActivity;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * Delivery addresses: the address book link, routed by DeepLinkRouter, opens the addresses
 * screen, which lists the signed-in user's saved addresses from
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UserAddressesJobTest {

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Every test starts signed in as user 101, so each screen loads that user's saved
        // addresses from the server.
        DeepLinkJobSupport.signedInAt(101);
    }

    @Test
    public void listsTheUsersSavedAddresses() throws Exception {
        // The deep link goes through the router and returns the addresses activity once it has
        // started.
        UserAddressesActivity page = DeepLinkJobSupport.open("zomato://addressbook", UserAddressesActivity.class);
        String shown = JobTestSupport.waitForText(page, "Rose Avenue");

        assertTrue(shown, shown.contains("Flat 4B, 18 Rose Avenue, Market Square, Springfield"));
    }

    @Test
    public void anAddressAddedFromTheAccountPageShowsThereOnReturn() throws Exception {
        HomeActivity home = DeepLinkJobSupport.home();
        NewMyAccountPageFragment page = DeepLinkJobSupport.subtab(home, "Order", "Account", NewMyAccountPageFragment.class);
        RecyclerView list = JobTestSupport.find(page.getView(), RecyclerView.class);
        // Both the adapter and the "Add new address" row must be present, since the list fills in
        // after the server answers; rows rereads the whole list on each poll.
        assertTrue("the account page lists no Add new address", JobTestSupport.waitUntil(() -> list.getAdapter() != null && rows(list).contains("Add new address")));
        // The count is taken before adding so that the later check is relative: if one "View 1
        // more" already shows, one more address must make it two.
        int moreRows = Collections.frequency(rows(list), "View 1 more");
        JobTestSupport.scrollTo(list, "Add new address");
        JobTestSupport.touch(list, "Add new address");
        // The request Home sent to open the form is kept, because its intent is needed later to
        // hand the form's result back to Home.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        AddUserAddressActivity form = DeepLinkJobSupport.started(AddUserAddressActivity.class, "Add new address");
        ((EditText) form.findViewById(R.id.address_house_number)).setText("House 12, Lake Road");
        ((EditText) form.findViewById(R.id.address_landmark)).setText("Near the park");
        // Marks the new address as a Work address.
        JobTestSupport.touch(form.findViewById(R.id.address_type_work));
        JobTestSupport.touch(form.getWindow().getDecorView(), "Save and proceed");
        PinMapActivity pin = DeepLinkJobSupport.started(PinMapActivity.class, "Save and proceed");
        JobTestSupport.touch(pin.getWindow().getDecorView(), "Save");
        assertTrue("Save never closed the pin map", JobTestSupport.waitUntil(pin::isFinishing));
        // finished but never destroyed here: off the process's location listeners, as its onDestroy does
        OrderSDK.getInstance().zll.removeCallback(pin);
        // The pin map's result (its own intent, code and data) is passed to the form by hand,
        // which is what lets the form finish.
        shadowOf(form).receiveResult(pin.getIntent(), shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
        assertTrue("the pin map's result never closed the form", JobTestSupport.waitUntil(form::isFinishing));
        // The form's result goes back to Home as RESULT_OK under the request captured above, so
        // the account page takes in the new address.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());

        // a third address: the page's two are followed by its own "View 1 more" in place of "Add new address"
        assertTrue(JobTestSupport.waitUntil(() -> Collections.frequency(rows(list), "View 1 more") == moreRows + 1));
        assertTrue(!rows(list).contains("Add new address"));
    }

    /** A deleted address leaves the page's sections whole: one "Saved addresses", the payment rows kept. */
    @Test
    public void anAddressDeletedFromTheAccountPageLeavesTheOtherSectionsWhole() throws Exception {
        HomeActivity home = DeepLinkJobSupport.home();
        NewMyAccountPageFragment page = DeepLinkJobSupport.subtab(home, "Order", "Account", NewMyAccountPageFragment.class);
        RecyclerView list = JobTestSupport.find(page.getView(), RecyclerView.class);
        // Both the adapter and a reachable "Work" row are waited for, since reach scrolls the list
        // to find it.
        assertTrue("the account page lists no Work address", JobTestSupport.waitUntil(() -> list.getAdapter() != null && JobTestSupport.reach(list, "Work") != null));
        View row = JobTestSupport.reach(list, "Work");
        // Climbs from the "Work" text to its whole ZListItem row, where the overflow button sits.
        while (!(row instanceof ZListItem)) {
            row = (View) row.getParent();
        }
        JobTestSupport.touch(row, "\u22ee");
        // the popup menu's window, the last one shown
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // Taps Delete in the popup.
        JobTestSupport.touch(windows.get(windows.size() - 1), "Delete");

        // Work must go while Home stays; the message prints every row read, so a failure shows the
        // whole list.
        assertTrue(rows(list).toString(), JobTestSupport.waitUntil(() -> !rows(list).contains("Work") && rows(list).contains("Home")));
        List<String> shown = rows(list);
        // Each section heading and action row must appear exactly once, which catches sections
        // that are rebuilt twice after the delete.
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "Saved addresses"));
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "Add new address"));
        assertTrue(shown.toString(), shown.contains("Zomato Credits") && shown.contains("View 1 more"));
    }

    /** The Work address, its floor edited, is kept where it stands (Lakeside), not where the phone is. */
    @Test
    public void anEditedAddressKeepsItsPlace() throws Exception {
        // Unlike the other tests, this one sets up the device before opening the address book; the
        // shared @After releases it.
        SplashTest.setUpDevice();
        UserAddressesActivity page = DeepLinkJobSupport.open("zomato://addressbook", UserAddressesActivity.class);
        JobTestSupport.waitForText(page, "Work");
        View row = JobTestSupport.find(page.getWindow().getDecorView(), "Work");
        while (!(row instanceof ZListItem)) {
            row = (View) row.getParent();
        }
        JobTestSupport.touch(row, "\u22ee");
        // the popup menu's window, the last one shown
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        JobTestSupport.touch(windows.get(windows.size() - 1), "Edit");
        // the menu takes the pick once its row has shown pressed, a moment after the finger lifts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AddUserAddressActivity form = DeepLinkJobSupport.started(AddUserAddressActivity.class, "Edit");
        ((EditText) form.findViewById(R.id.address_house_number)).setText("8th floor, 40 Lake Tower, Lakeside, Springfield");
        JobTestSupport.touch(form.getWindow().getDecorView(), "Save and proceed");
        PinMapActivity pin = DeepLinkJobSupport.started(PinMapActivity.class, "Save and proceed");
        JobTestSupport.touch(pin.getWindow().getDecorView(), "Save");
        assertTrue("Save never closed the pin map", JobTestSupport.waitUntil(pin::isFinishing));
        // As in the add test, the finished pin map is taken off the location listeners by hand.
        OrderSDK.getInstance().zll.removeCallback(pin);

        // The pin map's result carries the saved address as a serialized UserAddress under this
        // key.
        UserAddress saved = (UserAddress) shadowOf(pin).getResultIntent().getSerializableExtra("BUNDLE_KEY_SELECTED_ADDRESS");
        assertEquals("Lakeside", saved.getDeliverySubzoneName());
        // The latitude must match to within 1e-6.
        assertEquals(12.9342, saved.getLatitude(), 1e-6);
    }

    /** The texts of the list's rows, read as a finger scrolls it from the top a row at a time. */
    private static List<String> rows(RecyclerView list) {
        // The same text can come from several rows, so texts are collected in a list rather than a
        // set, which lets callers count repeats.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolls to each position, then measures and lays out at the list's current size so
            // that the holder for that position is bound now; a list of 5 items takes 5 passes.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A position with no holder adds nothing.
            if (row != null) texts.addAll(JobTestSupport.shownTexts(row.itemView));
        }
        return texts;
    }
}
