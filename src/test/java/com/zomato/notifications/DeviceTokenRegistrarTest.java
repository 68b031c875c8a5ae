package com.zomato.notifications;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zomato.ui.android.StandInHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The push token is registered with the stand-in server off the main thread, and a registered
 * device is not due again until the refresh interval has passed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class DeviceTokenRegistrarTest {

    @Test
    public void registrationReachesTheServerAndPushesTheNextRefreshOut() throws InterruptedException {
        assertTrue(DeviceTokenRegistrar.INSTANCE.isRefreshOverdue(86400000));

        final AtomicBoolean registered = new AtomicBoolean();
        Thread job = new Thread(new Runnable() {
            @Override
            public void run() {
                registered.set(DeviceTokenRegistrar.INSTANCE.isDone());
            }
        });
        job.start();
        job.join(10000);

        assertTrue(registered.get());
        assertFalse(DeviceTokenRegistrar.INSTANCE.isRefreshOverdue(86400000));
        assertTrue(DeviceTokenRegistrar.INSTANCE.isRefreshOverdue(-1));
    }
}
