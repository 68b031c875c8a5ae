/*
 * Drives the find-friends screen end to end under Robolectric. A user signed in as 1001 at
 * location 101 opens the screen from Home's drawer and types a name. The test waits for the result
 * list to fill, checks its single row, then checks what the invite button starts. StubServer is
 * started once for the class, and the device is released after each test.
 */
package com.application.zomato.nitro.findFriends;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.application.zomato.activities.SplashTest;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.AppPreferences;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Finding people: the invite-friends row of Home's drawer opens the search, where a name
 * typed finds the matching users on the stand-in server; invite shares the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NitroFindFriendsActivityTest {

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
    public void typedNameFindsThePeopleAndInviteSharesTheApp() throws Exception {
        // Writes the token and uid straight into AppPreferences before any screen opens, so the
        // drawer and the search requests go out as user 1001.
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
        DeepLinkJobSupport.standAt(101);
        NitroFindFriendsActivity activity = DeepLinkJobSupport.fromDrawer(DeepLinkJobSupport.home(), "Invite friends", NitroFindFriendsActivity.class);
        ((EditText) activity.findViewById(R.id.find_friends_query)).setText("Ben");
        RecyclerView list = activity.findViewById(R.id.find_friends_list);
        // The search answers asynchronously after setText, so waitUntil polls the adapter until a
        // row arrives; the exact count is checked only after that.
        assertTrue("timed out", waitUntil(() -> list.getAdapter().getItemCount() > 0));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(JobTestSupport.shownText(activity).contains("Ben Okafor\n"));

        JobTestSupport.touch(activity.findViewById(R.id.find_friends_invite));
        // Invite starts a chooser rather than the share itself, so the share intent is read from
        // the chooser's EXTRA_INTENT before its action is compared with ACTION_SEND.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }
}
