/*
 * Installs a JumboConfigSource whose device id is read from a field the test changes mid-run, and
 * points the sync URL at a path on StubServer. It logs three events and checks the persistent
 * queue size after each step. Events logged with an empty device id stay queued. A sync with a
 * device id but a path the server has no endpoint for returns false and keeps all three. Only
 * after the URL moves to the event endpoint does a sync return true and empty the queue.
 */
package com.zomato.commons.logging.jumbo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Analytics events: kept in the persistent queue until a sync delivers them to the stand-in
 * server's event endpoint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class JumboSyncTest {

    /**
     * Read on every getDeviceId call, so assigning it later changes what the next sync sees.
     */
    private String deviceId = "";

    /**
     * commit writes the URL synchronously, so the next syncNow already reads the new value.
     */
    private void pointAt(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences("jumbo_prefs", 0)
                .edit().putString("jumbo_url", url).commit();
    }

    /**
     * Posts a no-op task to the sync thread and waits up to 10 seconds for it to run, giving work
     * the logger queued ahead of it its turn first.
     */
    private static void drainSyncThread() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        JumboSync.getInstance().getSyncThread().post(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void eventsWaitForADeviceIdAndStayQueuedUntilDelivered() throws InterruptedException {
        String base = StubServer.start();
        StubServer.reset();
        JumboLogger.setConfig(new JumboConfigSource() {
            @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
            @Override public String getAppType() { return "consumer"; }
            @Override public String getDeviceId() { return deviceId; }
            @Override public int getUserId() { return 0; }
            @Override public String getAppVersion() { return "1"; }
            @Override public int getLocation() { return 1; }
        });
        pointAt(base + "missing/");

        for (int i = 0; i < 3; i++) {
            JumboLogger.logEvent(JumboEvent.create("opened_app", "run " + i));
        }
        drainSyncThread();
        // no device id yet: nothing is sent
        assertEquals(3, JumboQueueStore.getInstance().size());

        deviceId = "device-1";
        // The device id is now set but the URL still points at missing/, so syncNow reports false
        // and all 3 events stay.
        assertFalse(JumboSync.getInstance().syncNow());
        assertEquals(3, JumboQueueStore.getInstance().size());

        pointAt(base + "jumbo/");
        // At jumbo/ the delivery succeeds and the queue drops from 3 to 0.
        assertTrue(JumboSync.getInstance().syncNow());
        assertEquals(0, JumboQueueStore.getInstance().size());
    }
}
