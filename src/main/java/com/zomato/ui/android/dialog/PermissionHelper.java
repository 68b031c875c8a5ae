package com.zomato.ui.android.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.zomato.ui.android.R;
import com.zomato.zdatakit.permissions.PermissionHelper.PermissionInfo;

/**
 * The dialog shown after the user denies a runtime permission: it says what the permission is for
 * and offers to ask again, or, once the system no longer asks ("don't ask again"), to open the
 * app's settings. The answer to a new request comes back in onRequestPermissionsResult under the
 * same request code.
 */
public class PermissionHelper {

    public static void showPermissionDialog(PermissionInfo info, final Activity activity, final int requestCode,
                                            boolean cancelable, @Nullable PermissionCallback callback) {
        show(info, activity, null, requestCode, cancelable, callback);
    }

    public static void showPermissionDialog(PermissionInfo info, final Fragment fragment, final int requestCode,
                                            boolean cancelable, @Nullable PermissionCallback callback) {
        if (fragment == null || !fragment.isAdded()) return;
        show(info, fragment.getActivity(), fragment, requestCode, cancelable, callback);
    }

    private static void show(final PermissionInfo info, final Activity activity, @Nullable final Fragment fragment,
                             final int requestCode, boolean cancelable, @Nullable PermissionCallback callback) {
        if (info == null || activity == null || activity.isFinishing()) return;
        final PermissionCallback listener = callback != null ? callback : new PermissionCallback() {};
        final boolean permanentlyDenied = info.isPermanentlyDenied();
        if (permanentlyDenied) listener.onPermissionAlwaysDenied();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(info.getTitle())
                .setMessage(info.getMessage())
                .setCancelable(cancelable)
                .setPositiveButton(permanentlyDenied ? R.string.permission_open_settings : R.string.permission_allow,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permanentlyDenied) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:" + activity.getPackageName()));
                                    activity.startActivity(intent);
                                    listener.onGoToSettingsTapped();
                                } else {
                                    String[] permissions = {info.getPermission()};
                                    if (fragment != null) {
                                        if (fragment.isAdded()) fragment.requestPermissions(permissions, requestCode);
                                    } else {
                                        ActivityCompat.requestPermissions(activity, permissions, requestCode);
                                    }
                                    listener.onRetryTapped();
                                }
                            }
                        })
                .setNegativeButton(R.string.permission_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSureTapped();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.onDialogDismissed();
                    }
                })
                .create();
        dialog.show();
        listener.onDialogShown();
    }

    /** What the user did with the dialog; each step is optional to listen to. */
    public interface PermissionCallback {
        /** The permission was asked for again. */
        default void onRetryTapped() {
        }

        /** The user stays with the denial. */
        default void onSureTapped() {
        }

        default void onGoToSettingsTapped() {
        }

        /** The system won't ask any more, so the dialog offers the settings instead. */
        default void onPermissionAlwaysDenied() {
        }

        default void onDialogShown() {
        }

        default void onDialogDismissed() {
        }
    }
}
