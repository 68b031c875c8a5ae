package com.library.zomato.chat;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.application.zomato.activities.SplashTest;
import com.application.zomato.DeepLinkJobSupport;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.chat.ChatType;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Support chat: the chat link, routed by DeepLinkRouter (ChatHelper.startChat, as the
 * drawer's chat rows call it), opens the chat entry (ChatInitHelper), which fetches the user's chat
 * token from the stand-in server and opens the chat screen (ZChatActivity) with the chat's type; a
 * guest gets the retry view instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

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
        StubServer.reset();
        ChatPreferences.setAccessToken("");
        DeepLinkJobSupport.standAt(101);
    }

    @Test
    public void signedInUserGetsATokenAndTheChatScreen() throws Exception {
        AppPreferences.putString("access_token", "token-1001");
        final ChatInitHelper entry = DeepLinkJobSupport.open("zomato://chat", ChatInitHelper.class);
        waitUntil(entry::isFinishing);

        assertEquals("chat-1001", ChatPreferences.getChatAccessToken());
        assertTrue(entry.isFinishing());
        Intent chat = shadowOf(entry).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals(ZChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ChatType.ORDER.value, chat.getStringExtra("type"));
    }

    @Test
    public void guestStaysOnTheRetryView() throws Exception {
        AppPreferences.putString("access_token", "");
        final ChatInitHelper entry = DeepLinkJobSupport.open("zomato://chat", ChatInitHelper.class);
        final long until = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > until);

        assertEquals("", ChatPreferences.getChatAccessToken() == null ? "" : ChatPreferences.getChatAccessToken());
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertTrue(!entry.isFinishing());
    }
}
