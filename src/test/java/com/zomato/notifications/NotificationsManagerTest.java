/*
 * Initializes NotificationsManager with two channels, orders as the default and offers, plus a
 * Config. Config's setBooleanPreference records a delivery flag per key into the delivered map.
 * The test then hands the manager raw push and pop data maps and reads what is shown from the
 * Robolectric shadow of the system NotificationManager. setUp runs before each test, so the
 * manager is initialized afresh every time.
 */
package com.zomato.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zomato.commons.resources.AppPreferences;
import com.zomato.notifications.channel.ChannelConfig;
import com.zomato.notifications.channel.ChannelProvider;
import com.zomato.notifications.delivery.NotificationFilter;
import com.zomato.notifications.payload.NotificationPayload;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Push payloads handed to NotificationsManager: channels, what is shown or removed, and the
 * delivery outcome recorded per track id.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsManagerTest {

    /**
     * Filled only through Config.setBooleanPreference; the assertions read it by track id, e.g.
     * "t1" maps to true once n1 is shown.
     */
    private final Map<String, Boolean> delivered = new HashMap<>();
    private NotificationManager system;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences.Initialize(app);
        system = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        final ChannelConfig orders = new ChannelConfig("orders", "Orders");
        final ChannelConfig offers = new ChannelConfig("offers", "Offers", ChannelConfig.Importance.IMPORTANCE_LOW, "");
        // orders is returned as the default channel, so a push without channel_id is expected on
        // "orders".
        NotificationsManager.initialize(app, new Config(), new ChannelProvider() {
            @Override public List<ChannelConfig> getChannels() { return Arrays.asList(orders, offers); }
            @Override public ChannelConfig getDefaultChannel() { return orders; }
        });
    }

    /**
     * A null title also nulls the message, which builds the push carrying neither. channel_id is
     * put only when given, so the default-channel path is taken otherwise.
     */
    private static Map<String, String> push(String id, String channel, String title, String trackId) {
        Map<String, String> data = new HashMap<>();
        data.put("notification_id", id);
        data.put("command", "push");
        data.put("title", title);
        data.put("message", title == null ? null : "Your food is on its way");
        data.put("track_id", trackId);
        if (channel != null) data.put("channel_id", channel);
        return data;
    }

    @Test
    public void pushesAreShownOnTheirChannelAndPopRemovesThem() {
        NotificationsManager.Companion.handleNotification(push("n1", null, "Order picked up", "t1"));
        NotificationsManager.Companion.handleNotification(push("n2", "offers", "50% off", "t2"));
        // The assertions below rely on getAllNotifications listing notifications in the order they
        // were posted: n1, then n2.
        List<Notification> shown = shadowOf(system).getAllNotifications();
        assertEquals(2, shown.size());
        assertEquals("orders", shown.get(0).getChannelId());
        assertEquals("offers", shown.get(1).getChannelId());
        assertTrue(delivered.get("t1"));

        // a channel the app never registered is shown but counts as not delivered
        NotificationsManager.Companion.handleNotification(push("n3", "elsewhere", "Hello", "t3"));
        assertFalse(delivered.get("t3"));

        // a push with neither title nor message is dropped without tracking
        NotificationsManager.Companion.handleNotification(push("n4", null, null, "t4"));
        // Still three, n1, n2 and n3: n4 added nothing.
        assertEquals(3, shadowOf(system).getAllNotifications().size());
        assertFalse(delivered.containsKey("t4"));

        // A pop carries only the notification id and the command; removing n1 leaves n2 and n3.
        Map<String, String> pop = new HashMap<>();
        pop.put("notification_id", "n1");
        pop.put("command", "pop");
        NotificationsManager.Companion.handleNotification(pop);
        assertEquals(2, shadowOf(system).getAllNotifications().size());
    }

    /**
     * Not static, so setBooleanPreference can write into the enclosing test's delivered map.
     */
    private class Config implements NotificationsConfig {
        @Override public int getNotificationColor(NotificationPayload payload) { return -1; }
        @Override public int getNotificationIcon(NotificationPayload payload) { return android.R.drawable.ic_dialog_info; }
        @Override public int getDefaultIcon() { return -1; }
        @Override public Intent getLaunchIntent(String deeplink) { return new Intent(Intent.ACTION_VIEW); }
        @Override public String getDeviceToken() { return "token"; }
        @Override public void setDeviceToken(String token) { }
        @Override public void setBooleanPreference(String key, boolean value) { delivered.put(key, value); }
        /**
         * 86400000 ms is 24 hours.
         */
        @Override public int getRefreshIntervalMillis() { return 86400000; }
        /**
         * An empty iterator, so no filter takes part in the delivery decisions under test.
         */
        @Override public Iterator<NotificationFilter> getFilters() {
            return Collections.<NotificationFilter>emptyList().iterator();
        }
    }
}
