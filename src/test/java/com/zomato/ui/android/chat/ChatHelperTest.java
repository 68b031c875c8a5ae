/*
 * Checks ChatHelper against StandInHostApp in three ways. startChat must hand the activity, chat
 * kind and message to the host's sendEvent, which the host records. Chat recency is read from a
 * stored timestamp. The last chat kind is kept in preferences, with ORDER as the fallback.
 */
package com.zomato.ui.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class ChatHelperTest {

    @Test
    public void startChatHandsTheChatKindAndMessageToTheHost() {
        StandInHostApp host = (StandInHostApp) RuntimeEnvironment.application;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ChatHelper.startChat(activity, ChatType.TAKEAWAY, "Where is my order?");
        // The two-argument form sends an empty message, as the second recorded event shows.
        ChatHelper.startChat(activity, ChatType.RED);

        assertEquals(2, host.events.size());
        assertSame(activity, host.events.get(0)[0]);
        assertEquals("takeaway", host.events.get(0)[1]);
        assertEquals("Where is my order?", host.events.get(0)[2]);
        assertEquals("red", host.events.get(1)[1]);
        assertEquals("", host.events.get(1)[2]);
    }

    @Test
    public void aChatCountsAsRecentForSixtyWholeMinutes() {
        // Nothing has been recorded yet, so there is no recent chat.
        assertFalse(ChatHelper.hasRecentChat());

        ChatHelper.recordChatTime();
        assertTrue(ChatHelper.hasRecentChat());

        long now = System.currentTimeMillis();
        // 60 minutes 30 seconds ago is 3,600,000 + 30,000 = 3,630,000 ms and still counts as
        // recent, while 61 minutes (3,660,000 ms) below does not, so the cut-off is in whole
        // minutes.
        AppPreferences.putLong("last_chat_timestamp", now - 60 * 60 * 1000L - 30 * 1000L);
        assertTrue(ChatHelper.hasRecentChat());
        AppPreferences.putLong("last_chat_timestamp", now - 61 * 60 * 1000L);
        assertFalse(ChatHelper.hasRecentChat());
    }

    @Test
    public void lastChatKindDefaultsToDeliveryAndKeepsTheLastNonEmptyOne() {
        // With nothing stored yet, the kind reads as ORDER.
        assertEquals(ChatType.ORDER, ChatHelper.getLastChatType());

        ChatHelper.setLastChatType("zomaland");
        ChatHelper.setLastChatType("");
        // The empty and null values are ignored, leaving "zomaland" as the stored kind.
        ChatHelper.setLastChatType(null);
        assertEquals(ChatType.ZOMALAND, ChatHelper.getLastChatType());

        // a kind the app doesn't know is read as delivery
        ChatHelper.setLastChatType("zevents");
        assertEquals(ChatType.ORDER, ChatHelper.getLastChatType());
    }
}
