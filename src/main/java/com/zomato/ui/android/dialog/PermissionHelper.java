package com.zomato.ui.android.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.zomato.ui.android.R;
import com.zomato.zdatakit.permissions.PermissionHelper.PermissionCallback;
import com.zomato.zdatakit.permissions.PermissionHelper.PermissionInfo;

/**
 * Dialogs shown after the user denies a runtime permission. Written from the restaurant kit's caller
 * (ZMenuGallery); other parts call it under other names and add those.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * Explains why the permission is needed. Accepting asks for it again, or, when the user has
     * denied it for good, opens the app's settings page. The callback, when given, hears both.
     */
    public static AlertDialog showPermissionRationale(final PermissionInfo info, final Activity activity, final int requestCode,
                                                      boolean cancelable, final PermissionCallback callback) {
        if (info == null || activity == null || activity.isFinishing()) return null;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(info.getTitle())
                .setMessage(info.getMessage())
                .setCancelable(cancelable)
                .setPositiveButton(info.isPermanentlyDenied() ? R.string.permission_open_settings : R.string.permission_allow, (d, which) -> {
                    if (info.isPermanentlyDenied()) {
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{info.getPermission()}, requestCode);
                    }
                    if (callback != null) callback.onRationaleAccepted();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        if (callback != null) callback.onRationaleShown();
        return dialog;
    }
}
