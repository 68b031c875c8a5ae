package com.application.zomato.red.nitro.unlockflow.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.application.zomato.DeepLinkJobSupport;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.OrderingTestApp;
import com.zomato.commons.resources.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Job 32, a Gold visit's unlocked page: the visit's link (zomato://goldVisitUnlock?visit_id=),
 * routed by DeepLinkRouter for a signed-in member, opens the unlock screen, which shows the visit's
 * restaurant and offer from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OrderingTestApp.class)
public class GoldUnlockTest {

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        StubServer.reset();
        AppPreferences.putInt("uid", 1001);
        AppPreferences.putString("access_token", "token-1001");
        ((OrderingTestApp) RuntimeEnvironment.getApplication()).standAt(101);
    }

    @Test
    public void aVisitsLinkShowsItsUnlockedPage() throws Exception {
        GoldUnlockActivity activity = DeepLinkJobSupport.open("zomato://goldVisitUnlock?visit_id=17", GoldUnlockActivity.class);

        String shown = JobTestSupport.waitForText(activity, "Saffron Court");
        assertTrue(shown, shown.contains("Saffron Court"));
        assertTrue(shown, shown.contains("Show this screen to your server"));
    }
}
