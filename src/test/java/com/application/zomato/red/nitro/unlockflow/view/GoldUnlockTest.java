package com.application.zomato.red.nitro.unlockflow.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.application.zomato.activities.DeepLinkRouter;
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

    public static <T extends Activity> T open(String link, Class<T> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, DeepLinkRouter.class);
        Robolectric.buildActivity(DeepLinkRouter.class, view).setup();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    return Robolectric.buildActivity(screen, next).setup().get();
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(link + " opened no " + screen.getSimpleName());
    }

    @Test
    public void aVisitsLinkShowsItsUnlockedPage() throws Exception {
        GoldUnlockActivity activity = open("zomato://goldVisitUnlock?visit_id=17", GoldUnlockActivity.class);

        String shown = JobTestSupport.waitForText(activity, "Saffron Court");
        assertTrue(shown, shown.contains("Saffron Court"));
        assertTrue(shown, shown.contains("Show this screen to your server"));
    }
}
