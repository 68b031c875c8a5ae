/*
 * Runs the add-a-place flow under Robolectric against the stub server, with every test started
 * signed in through DeepLinkJobSupport.signedInAt(101). The first test opens AddPlaceActivity from
 * Home's drawer, fills in every field, ticks the owner box to reveal the owner's details, and
 * sends. It then opens AddedPlacesActivity from the drawer and expects exactly one pending row.
 * The second test sends a form with no name or address and checks that nothing is stored. The
 * server is never reset here, so the stored places can carry over between tests.
 */
package com.application.zomato.activities.addplace;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.activities.SplashTest;
import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.application.zomato.activities.addedplaces.AddedPlacesActivity;
import com.google.gson.JsonArray;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.ui.android.ButtonsNew.ZCheckLabel;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import stubserver.Data;
import stubserver.StubServer;

/**
 * A signed-in user suggests a missing place (AddPlaceActivity, from Home's drawer) and then
 * finds it, pending review, among their added places (AddedPlacesActivity, from the drawer too).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AddPlaceFlowTest {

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
    public void signIn() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
    }

    /**
     * Casts to ZEditTextFinal, so an id whose view is of another type throws ClassCastException.
     */
    private static void type(AddPlaceActivity activity, int id, String text) {
        ((ZEditTextFinal) activity.findViewById(id)).setText(text);
    }

    /**
     * Counts rows in the server's added-places table while holding the array's lock, since the
     * server's threads may append to it as the test reads.
     */
    private static int keptPlaces() {
        JsonArray places = Data.table("user/added_places.json", "places");
        synchronized (places) {
            return places.size();
        }
    }

    @Test
    public void suggestedPlaceIsSentAndShowsPendingAmongTheUsersAddedPlaces() throws Exception {
        final AddPlaceActivity activity = DeepLinkJobSupport.fromDrawer(DeepLinkJobSupport.home(), "Add a place", AddPlaceActivity.class);
        type(activity, R.id.suggest_name, "Lakeview Bakery");
        type(activity, R.id.rest_phone, "+1 555 0199");
        type(activity, R.id.location_et, "12 Lake Road, Market Square");
        ZCheckLabel<?> owner = activity.findViewById(R.id.add_place_owner_check);
        JobTestSupport.touch(owner);
        // Ticking the owner box is what makes the owner details visible; the test checks this
        // before filling in the contact field.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_place_owner_details).getVisibility());
        type(activity, R.id.field_edit_text, "owner@lakeview.example");

        JobTestSupport.touch(activity.findViewById(R.id.add_place_submit));
        // Finishing the screen is the sign that the server accepted the place; the toast then has
        // to name it.
        assertTrue("timed out", waitUntil(activity::isFinishing));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Lakeview Bakery"));

        // the drawer shows "Your added places" (not only with the referral preferences)
        final AddedPlacesActivity added = DeepLinkJobSupport.fromDrawer(DeepLinkJobSupport.home(), "Your added places", AddedPlacesActivity.class);
        final RecyclerView list = added.findViewById(R.id.added_places_list);
        // The list loads after the screen opens, so the test waits for the adapter to hold a row
        // before counting.
        assertTrue("timed out", waitUntil(() -> list.getAdapter().getItemCount() > 0));
        // Only the user's own suggestion is listed (another user's is kept on the server too).
        assertEquals(1, list.getAdapter().getItemCount());
        String shown = JobTestSupport.shownText(added);
        // Each row shows the name, then the address joined to its status by " · ".
        assertTrue(shown, shown.contains("Lakeview Bakery\n12 Lake Road, Market Square · pending\n"));
    }

    @Test
    public void aPlaceWithoutNameOrAddressOrOwnerContactIsNotSent() throws Exception {
        // The count taken before this test lets a row the other test may have added be ignored,
        // whatever order the tests run in.
        int before = keptPlaces();
        // Built directly rather than reached from the drawer, since this test only needs the form.
        AddPlaceActivity activity = Robolectric.buildActivity(AddPlaceActivity.class).setup().get();
        type(activity, R.id.rest_phone, "+1 555 0199");
        ZCheckLabel<?> owner = activity.findViewById(R.id.add_place_owner_check);
        JobTestSupport.touch(owner);

        JobTestSupport.touch(activity.findViewById(R.id.add_place_submit));
        // The sleep lets a wrongly sent request answer, and idling runs its callback, so such a
        // send would change the count.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // A "Required" mark under the name field proves the touch reached Submit and validation
        // ran, so the two checks below are not passing by accident.
        assertTrue("the touch reached Submit", JobTestSupport.find(activity.findViewById(R.id.suggest_name), "Required") != null);
        assertFalse(activity.isFinishing());
        assertEquals(before, keptPlaces());
    }
}
