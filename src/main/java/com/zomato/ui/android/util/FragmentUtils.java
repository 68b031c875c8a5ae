/*
 * Static helpers for fragment transactions, fragment lookup and the secure window flag.
 * Transaction exceptions are logged to Crashlytics instead of being thrown. Lookups and flag
 * changes are skipped for activities that AppUtils reports as dead.
 */
package com.zomato.ui.android.util;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.zdatakit.utils.AppUtils;

public class FragmentUtils {

    public static void replaceFragment(@NonNull final Fragment fragment, final int layoutId, FragmentManager fm, String tag) {
        try {
            // A plain commit throws once state is saved; that exception is logged and swallowed,
            // and the fragment is not replaced.
            fm.beginTransaction().replace(layoutId, fragment, tag).commit();
        } catch (Exception ex) {
            CrashlyticsLogger.logException(ex);
        }
    }

    public static void addFragment(@NonNull final Fragment fragment, @IdRes final int layoutId, FragmentManager fm, String tag) {
        try {
            fm.beginTransaction().add(layoutId, fragment, tag).commit();
        } catch (Exception ex) {
            CrashlyticsLogger.logException(ex);
        }
    }

    public static Fragment findFragmentByTag(AppCompatActivity activity, String tag) {
        // Returns null for a dead activity even when the fragment exists, so callers must handle
        // null.
        if (AppUtils.isActivityDead(activity))
            return null;

        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static void enableSecureScreen(Activity activity) {
        if (AppUtils.isActivityDead(activity))
            return;

        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

}
