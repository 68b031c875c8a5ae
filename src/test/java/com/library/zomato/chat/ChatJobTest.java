package com.library.zomato.chat;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
 * Job 40, support chat: the chat entry (ChatInitHelper, as ChatSdk.launchChatWithType opens it)
 * fetches the user's chat token from the stand-in server and opens the chat screen (ZChatActivity)
 * with the chat's type and source; a guest gets the retry view instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class ChatJobTest {

    @Before
    public void setUp() {
        StubServer.reset();
        ChatPreferences.setAccessToken("");
    }

    private ActivityController<ChatInitHelper> open() {
        Intent intent = new Intent(RuntimeEnvironment.application, ChatInitHelper.class)
                .putExtra("type", "order")
                .putExtra("source", "crystal");
        return Robolectric.buildActivity(ChatInitHelper.class, intent).setup();
    }

    @Test
    public void signedInUserGetsATokenAndTheChatScreen() throws Exception {
        AppPreferences.putString("access_token", "token-1001");
        final ActivityController<ChatInitHelper> controller = open();
        waitUntil(() -> controller.get().isFinishing());

        assertEquals("chat-1001", ChatPreferences.getChatAccessToken());
        assertTrue(controller.get().isFinishing());
        Intent chat = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals(ZChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("order", chat.getStringExtra("type"));
        assertEquals("crystal", chat.getStringExtra("source"));
    }

    @Test
    public void guestStaysOnTheRetryView() throws Exception {
        AppPreferences.putString("access_token", "");
        final ActivityController<ChatInitHelper> controller = open();
        final long until = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > until);

        assertEquals("", ChatPreferences.getChatAccessToken() == null ? "" : ChatPreferences.getChatAccessToken());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(!controller.get().isFinishing());
    }
}
