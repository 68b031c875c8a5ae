package com.application.zomato.user.notifications;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.settings.activities.SettingsActivity;
import com.library.zomato.ordering.JobTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The notifications link (as the home tab's bell and a push open it), routed by
 * DeepLinkRouter for a signed-in user, opens the inbox with that user's notifications only, and its
 * settings row the settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NotificationActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
    }

    @Test
    public void showsTheUsersNotificationsOnly() throws Exception {
        NotificationActivity inbox = DeepLinkJobSupport.open("zomato://notifications", NotificationActivity.class);
        String shown = JobTestSupport.waitForText(inbox, "Ben Okafor started following you");
        assertTrue(shown, shown.contains("Table for 2 at Saffron Court"));
        assertFalse(shown, shown.contains("Noodle Bar"));
        // the settings row, named, opens the settings
        JobTestSupport.touch(inbox.getWindow().getDecorView(), "Notification settings");
        DeepLinkJobSupport.started(SettingsActivity.class, "the inbox's settings row");
    }

    /** The loading footer, shown again below the notifications, comes on screen. */
    @Test
    public void theFooterShownAgainComesOnScreen() throws Exception {
        NotificationActivity inbox = DeepLinkJobSupport.open("zomato://notifications", NotificationActivity.class);
        JobTestSupport.waitForText(inbox, "Ben Okafor started following you");
        RecyclerView list = JobTestSupport.find(inbox.getWindow().getDecorView(), RecyclerView.class);
        NotificationsAdapter adapter = (NotificationsAdapter) list.getAdapter();
        adapter.refresh(true);
        int footer = adapter.getItemCount() - 1;
        assertTrue(JobTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(footer) != null, 3000));
    }
}
