/*
 * Checks HomeDataSource's two requests, fetchHome from coordinates and updateLocation from a
 * chosen place, by handing each a callback that drops its outcome into an AtomicReference and then
 * polling until it is set. A success stores the HomeData and a failure stores the string "failed",
 * so a failed request makes the cast to HomeData throw instead of passing an assertion.
 */
package com.application.zomato.tabbed.home;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.application.zomato.tabbed.model.HomeData;
import com.application.zomato.tabbed.model.TabType;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.commons.network.Callback;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Home's data (tabbed/home from the stand-in server): the place a device fix or a chosen location
 * resolves to, and the server's tabs, as the start and Home read them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class HomeDataSourceTest {

    /**
     * Returns whatever the callback stored, which may be the failure string rather than HomeData.
     */
    private static Object await(AtomicReference<Object> result) throws Exception {
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    /**
     * await only checks for non-null, so each request needs its own fresh reference; an
     * already-filled one would return the earlier result at once.
     */
    private static Callback<HomeData> into(final AtomicReference<Object> result) {
        return new Callback<HomeData>() {
            @Override
            public void onSuccess(HomeData value) {
                result.set(value);
            }

            @Override
            public void onFailure(Throwable t) {
                // Any non-null marker ends the wait; a string is used so the test's cast to
                // HomeData fails.
                result.set("failed");
            }
        };
    }

    @Test
    public void aDeviceFixResolvesToTheNearestLocalityWithTheServersTabs() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        new HomeDataSource().fetchHome(12.9751, 77.6052, false, into(result));
        HomeData home = (HomeData) await(result);
        assertEquals(101, home.getLocation().getEntityId());
        assertEquals("Market Square", home.getLocation().getEntityName());
        assertEquals(1, home.getLocation().getCity().getId());
        assertEquals(5, home.getTabs().size());
        assertEquals(TabType.TAB_TYPE_GOOUT, home.getTabs().get(0).getTabType());

        // A separate reference keeps the first fetch's result from being read back; coordinates
        // 0,0 still succeed, but with no location.
        AtomicReference<Object> nowhere = new AtomicReference<>();
        new HomeDataSource().fetchHome(0, 0, false, into(nowhere));
        assertNull(((HomeData) await(nowhere)).getLocation());
    }

    @Test
    public void aChosenLocationResolvesToThatPlace() throws Exception {
        ZomatoLocation chosen = new ZomatoLocation();
        chosen.setEntityId(201);
        chosen.setEntityType("subzone");
        AtomicReference<Object> result = new AtomicReference<>();
        // Only the id and type are set; the name and city in the answer come from the server.
        new HomeDataSource().updateLocation(chosen, into(result));
        HomeData home = (HomeData) await(result);
        assertEquals("Harbour Point", home.getLocation().getEntityName());
        assertEquals(2, home.getLocation().getCity().getId());
    }
}
