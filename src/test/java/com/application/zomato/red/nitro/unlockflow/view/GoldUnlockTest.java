package com.application.zomato.red.nitro.unlockflow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.library.zomato.ordering.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * A Gold visit's unlocked page: the visit's link (zomato://goldVisitUnlock?visit_id=),
 * routed by DeepLinkRouter for a signed-in member, opens the unlock screen, which shows the visit's
 * restaurant and offer from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldUnlockTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
    }

    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @Test
    public void aVisitsLinkShowsItsUnlockedPage() throws Exception {
        GoldUnlockActivity activity = DeepLinkJobSupport.open("zomato://goldVisitUnlock?visit_id=17", GoldUnlockActivity.class);

        String shown = JobTestSupport.waitForText(activity, "Saffron Court");
        assertTrue(shown, shown.contains("Saffron Court"));
        assertTrue(shown, shown.contains("Show this screen to your server"));
    }

    /**
     * The unlocked page's list, scrolled by a finger to its end, shows its last line, "One Gold offer
     * per visit", above the help panel at the screen's foot.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theUnlockedPagesLastLineScrollsClearOfTheHelpPanel() throws Exception {
        GoldUnlockActivity activity = DeepLinkJobSupport.open("zomato://goldVisitUnlock?visit_id=17", GoldUnlockActivity.class);
        assertTrue(JobTestSupport.waitForText(activity, "One Gold offer per visit").contains("One Gold offer per visit"));
        View panel = activity.findViewById(R.id.bottom_sheet);
        RecyclerView list = JobTestSupport.find(activity.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            JobTestSupport.drag(list, list.getWidth() / 2f, list.getHeight() * 0.7f, list.getWidth() / 2f, list.getHeight() * 0.2f);
        }
        assertFalse(list.canScrollVertically(1));
        View last = JobTestSupport.find(list, "One Gold offer per visit");
        assertNotNull(last);
        int[] lastAt = new int[2];
        int[] panelAt = new int[2];
        last.getLocationInWindow(lastAt);
        panel.getLocationInWindow(panelAt);
        assertTrue("last line's foot " + (lastAt[1] + last.getHeight()) + ", panel's top " + panelAt[1],
                lastAt[1] + last.getHeight() <= panelAt[1]);
    }

    /**
     * A member at a Gold partner: the partner's page (zomato://r/5003) shows the Gold action, which
     * opens the pre-unlock page; its unlock button unlocks the visit on the server, and the screen
     * turns to the visit's unlocked page.
     */
    @Test
    public void unlockingAVisitShowsItsUnlockedPage() throws Exception {
        GoldUnlockActivity locked = preUnlockPageAtLakeview();

        JobTestSupport.touch(locked.getWindow().getDecorView(), "Unlock Gold");
        JobTestSupport.waitUntil(locked::isFinishing);
        Intent unlocked = shadowOf(locked).getNextStartedActivity();
        assertEquals(GoldUnlockActivity.class.getName(), unlocked.getComponent().getClassName());
        GoldUnlockActivity page = Robolectric.buildActivity(GoldUnlockActivity.class, unlocked).setup().get();
        String shown = JobTestSupport.waitForText(page, "Show this screen to your server");
        assertTrue(shown, shown.contains("Lakeview Bistro"));
    }

    /**
     * Asha's Gold membership (gold-1001 of the stand-in) paid; Lakeview Bistro's page, opened by its
     * link, and its Gold action tapped: the pre-unlock page that action opens.
     */
    public static GoldUnlockActivity preUnlockPageAtLakeview() throws Exception {
        StubServer.markPaid("gold", "gold-1001");
        TabbedRestaurantActivity partner = DeepLinkJobSupport.open("zomato://r/5003", TabbedRestaurantActivity.class);
        JobTestSupport.touch(partner.getWindow().getDecorView(), "Unlock your Gold visit");
        GoldUnlockActivity locked = DeepLinkJobSupport.started(GoldUnlockActivity.class, "the Gold action");
        JobTestSupport.waitForText(locked, "Unlock Gold");
        return locked;
    }
}
