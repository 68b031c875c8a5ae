package com.zomato.ui.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.zomato.commons.common.HostCallbacks;
import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.common.ZomatoCommons;
import com.zomato.commons.periodicTasks.PeriodicTask;
import com.zomato.commons.resources.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatHelperTest {

    /** The host side of the commons kit: records the events the kit hands it. */
    private static class RecordingHost extends ContextWrapper implements HostCallbacks {
        final List<Object[]> events = new ArrayList<>();

        RecordingHost(Context base) {
            super(base);
        }

        @Override
        public void sendEvent(Context context, String key, String entityId) {
            events.add(new Object[]{context, key, entityId});
        }

        @Override
        public List<PeriodicTask> getPeriodicTasks() {
            return new ArrayList<>();
        }

        @Override
        public void restoreState(Context context, Bundle state) {
        }

        @Override
        public void dispatchRequest(RequestConfig config) {
        }

        @Override
        public void setEnabled(boolean status) {
        }

        @Override
        public void attachActivity(Activity activity) {
        }

        @Override
        public void openZomatoActivity(Activity activity, boolean isPro) {
        }

        @Override
        public void reset() {
        }

        @Override
        public String getSessionToken() {
            return "";
        }

        @Override
        public double getLatitude() {
            return 0;
        }

        @Override
        public double getLongitude() {
            return 0;
        }
    }

    @Before
    public void setUp() {
        AppPreferences.Initialize(RuntimeEnvironment.application);
    }

    @After
    public void tearDown() {
        ZomatoCommons.reset();
    }

    @Test
    public void startChatHandsTheChatKindAndMessageToTheHost() {
        RecordingHost host = new RecordingHost(RuntimeEnvironment.application);
        ZomatoCommons.getInstance().attachContext(host);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ChatHelper.startChat(activity, ChatType.TAKEAWAY, "Where is my order?");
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
        assertFalse(ChatHelper.hasRecentChat());

        ChatHelper.recordChatTime();
        assertTrue(ChatHelper.hasRecentChat());

        long now = System.currentTimeMillis();
        AppPreferences.putLong("last_chat_timestamp", now - 60 * 60 * 1000L - 30 * 1000L);
        assertTrue(ChatHelper.hasRecentChat());
        AppPreferences.putLong("last_chat_timestamp", now - 61 * 60 * 1000L);
        assertFalse(ChatHelper.hasRecentChat());
    }

    @Test
    public void lastChatKindDefaultsToDeliveryAndKeepsTheLastNonEmptyOne() {
        assertEquals(ChatType.ORDER, ChatHelper.getLastChatType());

        ChatHelper.setLastChatType("zomaland");
        ChatHelper.setLastChatType("");
        ChatHelper.setLastChatType(null);
        assertEquals(ChatType.ZOMALAND, ChatHelper.getLastChatType());

        // a kind the app doesn't know is read as delivery
        ChatHelper.setLastChatType("zevents");
        assertEquals(ChatType.ORDER, ChatHelper.getLastChatType());
    }
}
