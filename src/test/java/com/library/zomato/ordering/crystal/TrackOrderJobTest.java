package com.library.zomato.ordering.crystal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.OrderSDKInitializer;
import com.library.zomato.ordering.crystal.v4.view.CrystalV4Activity;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Job 24, tracking an order: the tracking entry looks the order up on the stand-in server and,
 * for an order without a summary yet (not rated), opens the tracking screen, which shows the
 * order's restaurant and its status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class TrackOrderJobTest {

    @Before
    public void setUp() {
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
        // What the app's start does for the ordering kit.
        OrderSDKInitializer initializer = new OrderSDKInitializer();
        initializer.setContext(RuntimeEnvironment.application);
        initializer.setAccessToken("token-1001");
        initializer.setAppId("1");
        initializer.setAppIcon(android.R.drawable.sym_def_app_icon);
        initializer.setNotificationIcon(android.R.drawable.stat_notify_chat);
        OrderSDK.getInstance().Initialize(initializer);
    }

    @Test
    public void unratedOrderOpensTheTrackingScreen() throws Exception {
        Intent entry = new Intent(RuntimeEnvironment.application, CrystalInitHelper.class).putExtra("tabId", TAB);
        ActivityController<CrystalInitHelper> helper = Robolectric.buildActivity(CrystalInitHelper.class, entry).setup();
        Intent tracking = null;
        for (int i = 0; i < 100 && tracking == null; i++) {
            JobTestSupport.waitForText(helper.get(), "");
            tracking = shadowOf(helper.get()).getNextStartedActivity();
        }
        assertNotNull(tracking);
        assertEquals(CrystalV4Activity.class.getName(), tracking.getComponent().getClassName());

        ActivityController<CrystalV4Activity> screen = Robolectric.buildActivity(CrystalV4Activity.class, tracking).setup();
        String shown = JobTestSupport.waitForText(screen.get(), RESTAURANT);
        assertTrue(shown, shown.contains("Your order from " + RESTAURANT));
        assertTrue(shown, shown.contains("Delivered"));
    }

    private static final int TAB = 70002;
    private static final String RESTAURANT = "Dosa Corner";
}
