/*
 * Wraps Android runtime permission checks and requests for location, storage, camera and phone,
 * along with display strings and the overlay setting. Each request method returns true at once
 * below API 23 or when the permission is already held. Otherwise, unless its activity or fragment
 * is gone, it either shows an indefinite Snackbar rationale whose OK action sends the request, or
 * sends the request directly, and then returns false. The outcome arrives later in the activity's
 * or fragment's onRequestPermissionsResult, tagged with one of the request codes below. Most
 * request methods catch and log exceptions, so a failure looks the same as not yet granted.
 */
package com.zomato.zdatakit.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v13.app.FragmentCompat;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.zdatakit.R;
import com.zomato.zdatakit.utils.AppUtils;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class PermissionHelper {

    /**
     * Request codes passed to requestPermissions and handed back with the result, so the receiver
     * can tell which request it is answering.
     */
    private static final int REQUEST_LOCATION = 3;
    private static final int REQUEST_CAMERA = 4;
    private static final int REQUEST_STORAGE = 5;
    private static final int REQUEST_TELEPHONE = 6;

    /**
     * Before API 23 (M), permissions declared in the manifest are granted at install, so the
     * request methods return true there without checking.
     */
    private static boolean isBelowMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * Returns true only when the permission is already held. False means a rationale or the system
     * dialog was started, or an exception, such as one from a null activity, was caught and
     * logged.
     */
    public static boolean requestLocationPermission(final Activity activity) {
        if (isBelowMarshmallow()) {
            return true;
        }

        boolean granted = false;
        try {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
                granted = true;
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Anchors on the first child of the content frame, which must be a ViewGroup; a
                // failed cast is caught below. LENGTH_INDEFINITE keeps the Snackbar up until it is
                // acted on or dismissed.
                Snackbar.make(
                        (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0),
                        R.string.permission_location_rationale, Snackbar.LENGTH_INDEFINITE
                ).setAction(
                        android.R.string.ok,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Notifies the requesting activity when tapped.
                                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
                                // Fires after the request is issued, not after the user answers
                                // the system dialog.
                                if (activity instanceof PermissionCallback) {
                                    ((PermissionCallback) activity).onRationaleAccepted();
                                }
                            }
                        }
                ).show();

                // Notifies the requesting activity that its rationale is shown.
                if (activity instanceof PermissionCallback) {
                    ((PermissionCallback) activity).onRationaleShown();
                }
            } else {


                // Only this direct path notifies the listener, and it does so before the request
                // is sent; the Snackbar path does not.
                if(activity != null && activity instanceof PermissionRequestListener) {
                    ((PermissionRequestListener) activity).onPermissionRequested();
                }


                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return granted;
    }

    /**
     * Returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). A caught exception also returns
     * -1, so callers cannot tell a failure from a denial.
     */
    public static int checkLocationPermission(final Context context) {
        try {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }

    public static boolean requestStoragePermissions(final Activity activity) {
        return requestStoragePermissionsWithRationale(activity, true);
    }

    /**
     * Counts as granted only when both read and write are held, and asks for both together even if
     * one is already held. With requestWithRationale false, the Snackbar is skipped and the system
     * dialog is requested directly.
     */
    public static boolean requestStoragePermissionsWithRationale(final Activity activity, final boolean requestWithRationale) {
        if (isBelowMarshmallow()) {
            return true;
        }

        boolean granted = false;
        try {
            final int read = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            final int write = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (read == PERMISSION_GRANTED && write == PERMISSION_GRANTED) {
                granted = true;
            } else if (
                    requestWithRationale
                            && (
                            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    )
                    ) {
                // The OK action asks for both storage permissions, even when only one of them
                // wanted a rationale.
                Snackbar.make(
                        (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0),
                        R.string.permission_storage_rationale, Snackbar.LENGTH_INDEFINITE
                ).setAction(
                        android.R.string.ok,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityCompat.requestPermissions(activity,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE
                                );
                            }
                        }
                ).show();
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return granted;
    }

    /**
     * Unlike the location and storage requests, this has no try/catch, so an exception, such as a
     * failed cast of the Snackbar anchor, reaches the caller.
     */
    public static boolean requestCameraPermission(final Activity activity) {
        if (isBelowMarshmallow()) {
            return true;
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PERMISSION_GRANTED) {
            return true;
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            Snackbar.make(
                    (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0),
                    R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE
            ).setAction(
                    android.R.string.ok,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                        }
                    }
            ).show();
            // No system dialog appears until the user taps OK on the Snackbar.
            return false;
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return false;
        }
    }

    /**
     * Returns false without requesting anything when AppUtils.isActivityDead reports the activity
     * as dead.
     */
    public static boolean requestCallPermission(final Activity activity) {
        if (isBelowMarshmallow()) {
            return true;
        }


        if(AppUtils.isActivityDead(activity)) {
            return false;
        }

        boolean granted = false;


        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PERMISSION_GRANTED) {
            granted = true;
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
            // Looked up before the try, so a content root that is not a ViewGroup throws out of
            // this method, even though the Snackbar and the request themselves swallow any
            // Throwable.
            ViewGroup viewGroup = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            try {
                Snackbar.make(
                        viewGroup,
                        R.string.permission_phone_rationale, Snackbar.LENGTH_INDEFINITE
                ).setAction(
                        android.R.string.ok,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_TELEPHONE);
                            }
                        }
                ).show();
            } catch (Throwable th) {
                // ignored
            }
        } else {
            try {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_TELEPHONE);
            } catch (Throwable th) {
                // ignored
            }
        }

        return granted;
    }

    /**
     * The grant check and the rationale test use the host activity, but the request goes through
     * the fragment, so the result reaches the fragment's onRequestPermissionsResult. Returns false
     * at once for a null or detached fragment.
     */
    public static boolean requestCallPermissionFragment(final Fragment fragment) {
        if (isBelowMarshmallow()) {
            return true;
        }

        if (fragment == null || !fragment.isAdded()) {
            return false;
        }

        boolean granted = false;
        final Activity activity = fragment.getActivity();

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PERMISSION_GRANTED) {
            granted = true;
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
            ViewGroup viewGroup = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            try {
                Snackbar.make(
                        viewGroup,
                        R.string.permission_phone_rationale, Snackbar.LENGTH_INDEFINITE
                ).setAction(
                        android.R.string.ok,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Re-checks isAdded because the indefinite Snackbar can outlive
                                // the fragment's attachment.
                                if (fragment != null && fragment.isAdded()){
                                    fragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_TELEPHONE);
                                }
                            }
                        }
                ).show();
            } catch (Throwable th) {
                // ignored
            }
        } else {
            try {
                if (fragment != null){
                    fragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_TELEPHONE);
                }
            } catch (Throwable th) {
                // ignored
            }
        }

        return granted;
    }

    /**
     * Maps a permission name to its dialog title. Any other name, including
     * WRITE_EXTERNAL_STORAGE, yields "", and a null name throws NullPointerException from the
     * String switch.
     */
    public static String getPermissionTitle(final Context context, final String permission) {
        String title = "";
        switch (permission){
            case Manifest.permission.CAMERA:
                title = context.getString(R.string.permission_camera_title);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                title = context.getString(R.string.permission_location_title);
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                title = context.getString(R.string.permission_storage_title);
                break;
            case Manifest.permission.CALL_PHONE:
                title = context.getString(R.string.permission_phone_title);
                break;
            case Manifest.permission.GET_ACCOUNTS:
                title = context.getString(R.string.permission_contacts_title);
                break;
        }

        return title;
    }

    /**
     * Same mapping as getPermissionTitle, giving the longer message; unknown names yield "".
     */
    public static String getPermissionMessage(final Context context, final String permission) {
        String message = "";
        switch (permission){
            case Manifest.permission.CAMERA:
                message = context.getString(R.string.permission_camera_message);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                message = context.getString(R.string.permission_location_message);
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                message = context.getString(R.string.permission_storage_message);
                break;
            case Manifest.permission.CALL_PHONE:
                message = context.getString(R.string.permission_phone_message);
                break;
            case Manifest.permission.GET_ACCOUNTS:
                message = context.getString(R.string.permission_contacts_message);
                break;
        }

        return message;
    }


    /**
     * Within this class only requestLocationPermission calls these, and only when the activity
     * implements the interface.
     */
    public interface PermissionCallback {
        void onRationaleAccepted();
        void onRationaleShown();
    }

    /**
     * Called by requestLocationPermission just before it sends the request without a rationale.
     */
    public interface PermissionRequestListener {
        void onPermissionRequested();
    }

    /**
     * Snapshot of one permission's display text and state, taken in the constructor and never
     * refreshed.
     */
    public static class PermissionInfo {
        String permission;
        String title;
        String message;
        boolean permanentlyDenied;

        public PermissionInfo(final String permission, final Activity activity) {
            this.permission = permission;

            // Both strings come from the switch helpers, so they are "" for permissions the
            // helpers do not map.
            this.title = getPermissionTitle(activity, permission);
            this.message = getPermissionMessage(activity, permission);
            // shouldShowRequestPermissionRationale is false after a "don't ask again" denial, and
            // also for a permission never asked for or already granted, so this flag is true in
            // all of those cases.
            this.permanentlyDenied = !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getPermission() {
            return permission;
        }

        public boolean isPermanentlyDenied() {
            return permanentlyDenied;
        }
    }

    /**
     * A plain check, with no API level shortcut and no request.
     */
    public static boolean hasLocationPermission(final Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED;
    }

    /**
     * For a platform android.app.Fragment, FragmentCompat routes the rationale test and the
     * request through the fragment, so the result lands in its onRequestPermissionsResult. A
     * detached fragment has a null activity, which makes the check throw; that exception is caught
     * and logged, and the method returns false.
     */
    public static boolean requestLocationPermissionPlatformFragment(final android.app.Fragment fragment) {
        if (isBelowMarshmallow()) {
            return true;
        }

        boolean granted = false;
        try {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
                granted = true;
            } else if (FragmentCompat.shouldShowRequestPermissionRationale(fragment, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Snackbar.make(
                        (ViewGroup) ((ViewGroup) fragment.getActivity().findViewById(android.R.id.content)).getChildAt(0),
                        R.string.permission_location_rationale, Snackbar.LENGTH_INDEFINITE
                ).setAction(
                        android.R.string.ok,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (fragment.isAdded()) {
                                    FragmentCompat.requestPermissions(fragment, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
                                }
                            }
                        }
                ).show();
            } else {
                FragmentCompat.requestPermissions(fragment, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return granted;
    }

    /**
     * Support-library counterpart of requestLocationPermissionPlatformFragment, with the same
     * return rules.
     */
    public static boolean requestLocationPermissionFragment(final Fragment fragment) {
        if (isBelowMarshmallow()) {
            return true;
        }
        boolean granted = false;
        try {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
                granted = true;
            } else if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                Snackbar.make(
                        (ViewGroup) ((ViewGroup) fragment.getActivity().findViewById(android.R.id.content)).getChildAt(0),
                        R.string.permission_location_rationale, Snackbar.LENGTH_INDEFINITE
                ).setAction(
                        android.R.string.ok,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (fragment.isAdded()){
                                    fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
                                }
                            }
                        }
                ).show();
            } else {
                fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return granted;
    }

    /**
     * Phone counterpart of requestLocationPermissionPlatformFragment: the same flow and exception
     * catching, using REQUEST_TELEPHONE.
     */
    public static boolean requestCallPermissionPlatformFragment(final android.app.Fragment fragment) {
        if (isBelowMarshmallow()) {
            return true;
        }

        boolean granted = false;
        try {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CALL_PHONE) == PERMISSION_GRANTED) {
                granted = true;
            } else if (FragmentCompat.shouldShowRequestPermissionRationale(fragment, Manifest.permission.CALL_PHONE)) {
                Snackbar.make(
                        (ViewGroup) ((ViewGroup) fragment.getActivity().findViewById(android.R.id.content)).getChildAt(0),
                        R.string.permission_phone_rationale, Snackbar.LENGTH_INDEFINITE
                ).setAction(
                        android.R.string.ok,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (fragment.isAdded()) {
                                    FragmentCompat.requestPermissions(fragment, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_TELEPHONE);
                                }
                            }
                        }
                ).show();
            } else {
                FragmentCompat.requestPermissions(fragment, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_TELEPHONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return granted;
    }

    /**
     * Settings.canDrawOverlays exists only from API 23, which the early return guards against.
     */
    public static boolean hasOverlayPermission(final Context context) {
        if (isBelowMarshmallow()) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system overlay settings screen for this app, addressed by a "package:" URI built
     * from the app's package name. Nothing here reports the user's choice; hasOverlayPermission
     * reads it afterwards. No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be
     * an Activity.
     */
    public static void requestOverlayPermission(final Context context) {
        if (isBelowMarshmallow()) {
            return;
        }

        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        context.startActivity(intent);
    }
}
