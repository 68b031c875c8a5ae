/*
 * Tests PermissionHelper against Robolectric's ShadowActivity, which records permission requests
 * and lets the test grant permissions. The Screen activity counts onPermissionRequested calls,
 * which shows whether the helper notified the screen before it asked. The location test asks
 * twice, once before and once after granting, and checks that only the first call notifies the
 * screen. The storage test shows that one granted permission of the pair is not enough. StubServer
 * is started once for the whole class.
 */
package com.zomato.zdatakit.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * Runtime permissions: asked for only while not granted, with the asking screen told first.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    /**
     * Runs once before any test in this class, not before each test.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * Each request that PermissionHelper makes through this screen raises requests by one.
     */
    public static class Screen extends Activity implements PermissionHelper.PermissionRequestListener {
        int requests;

        @Override
        public void onPermissionRequested() {
            requests++;
        }
    }

    @Test
    public void locationIsRequestedOnlyUntilGranted() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);

        // Nothing is granted yet, so the helper returns false, notifies the screen once, and asks
        // for fine location with the request code this test expects, 3.
        assertFalse(PermissionHelper.requestLocationPermission(screen));
        assertEquals(1, screen.requests);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        assertEquals(3, request.requestCode);

        // After the grant the helper returns true, and requests stays at 1, so no further request
        // was made.
        shadow.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(PermissionHelper.requestLocationPermission(screen));
        assertEquals(1, screen.requests);
    }

    @Test
    public void storageNeedsBothReadAndWrite() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        // Only read is granted, so the helper still returns false and makes a request, with code
        // 5.
        shadow.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        assertFalse(PermissionHelper.requestStoragePermissionsWithRationale(screen, false));
        assertEquals(5, shadow.getLastRequestedPermission().requestCode);

        shadow.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granting write as well makes both permissions present, and the call returns true.
        assertTrue(PermissionHelper.requestStoragePermissionsWithRationale(screen, false));
    }
}
