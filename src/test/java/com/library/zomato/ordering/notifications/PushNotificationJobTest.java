package com.library.zomato.ordering.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.application.zomato.activities.SplashTest;
import com.application.zomato.DeepLinkJobSupport;
import com.google.gson.Gson;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.crystal.CrystalInitHelper;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.zdatakit.notifications.Notification2;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * Push notifications (the push side): an order update pushed to the app is posted in the
 * tray with its text, and tapping it opens its target (the order's tracking) through the deep link
 * router; an update of
 * another kind posts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationJobTest {

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    private static Notification2 push() {
        return new Gson().fromJson("{\"title\": \"Order update\", \"group_id\": \"g-70002\","
                + " \"summary\": \"Your order from Dosa Corner is on the way\","
                + " \"target\": \"zomato://delivery/70002\"}", Notification2.class);
    }

    /**
     * Waits until the push's report to the server (push_received.json, a task on AsyncTask's serial
     * queue) has ended. A test that ends while the task writes the preferences leaves it waiting for
     * a write that the test's end drops, and every later task of the queue (later tests') behind it.
     */
    private static void reported() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue("the push is reported", done.await(20, TimeUnit.SECONDS));
    }

    private NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void orderUpdateIsPostedAndOpensItsTarget() throws Exception {
        Notification2 update = push();
        update.setUrl("delivery");
        new ZPushNotificationGenerator(RuntimeEnvironment.application).generateNotification(update);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shadowOf(manager()).getAllNotifications().size());
        Notification posted = shadowOf(manager()).getAllNotifications().get(0);
        assertEquals("Your order from Dosa Corner is on the way", shadowOf(posted).getContentText().toString());
        assertNotNull(posted.contentIntent);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals("com.application.zomato.activities.DeepLinkRouter", tap.getComponent().getClassName());
        assertEquals("zomato://delivery/70002", tap.getStringExtra("uri"));
        assertTrue(tap.getBooleanExtra("zpush", false));
        reported();

        // the tap, routed, opens the order's tracking
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
        DeepLinkJobSupport.standAt(101);
        CrystalInitHelper tracking = DeepLinkJobSupport.open(tap, CrystalInitHelper.class);
        assertEquals(70002, tracking.getIntent().getIntExtra("tabId", 0));
    }

    /** An order update that carries a tracking id and a picture shows the picture, not the id, big. */
    @Test
    public void anUpdateWithAPictureShowsItBig() throws Exception {
        Notification2 update = new Gson().fromJson("{\"title\": \"Order update\", \"group_id\": \"g-70002\","
                + " \"summary\": \"Your order from Dosa Corner is on the way\", \"trackingId\": \"t-70002\","
                + " \"subject\": {\"thumb\": \"" + StubServer.baseUrl() + "images/photo-70004.png\"}}", Notification2.class);
        update.setUrl("delivery");
        new ZPushNotificationGenerator(RuntimeEnvironment.application).generateNotification(update);

        assertTrue("the update is posted", JobTestSupport.waitUntil(() -> shadowOf(manager()).getAllNotifications().size() == 1));
        Notification posted = shadowOf(manager()).getAllNotifications().get(0);
        assertNotNull("its picture shows big", posted.extras.get(Notification.EXTRA_PICTURE));
        reported();
    }

    @Test
    public void otherKindsOfUpdatePostNothing() throws InterruptedException {
        Notification2 update = push();
        update.setUrl("promo");
        new ZPushNotificationGenerator(RuntimeEnvironment.application).generateNotification(update);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, shadowOf(manager()).getAllNotifications().size());
        reported();
    }
}
