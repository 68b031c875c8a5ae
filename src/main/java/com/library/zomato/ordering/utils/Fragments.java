/*
 * Wraps fragment operations that can throw IllegalStateException. Each one logs the exception to
 * Crashlytics instead of crashing and, where the operation has a result, returns a fallback value.
 */
package com.library.zomato.ordering.utils;

import android.app.FragmentTransaction;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.zomato.commons.logging.CrashlyticsLogger;

public class Fragments {

    public static int tryToCommit(FragmentTransaction transaction) {
        try {
            return transaction.commit();
        } catch (IllegalStateException e) {
            CrashlyticsLogger.logException(e);
            // Fallback when commit throws: Integer.MIN_VALUE + 1 differs from both a back stack id
            // and the -1 that commit returns, so callers can tell the failure apart.
            return Integer.MIN_VALUE + 1;
        }
    }

    public static boolean tryToPopBackStackImmediate(FragmentManager fragmentManager) {
        try {
            return fragmentManager.popBackStackImmediate();
        } catch (IllegalStateException e) {
            CrashlyticsLogger.logException(e);
            // A pop that threw is reported as nothing popped.
            return false;
        }
    }

    public static void tryToShow(DialogFragment dialogFragment, FragmentManager fragmentManager, String tag) {
        try {
            dialogFragment.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            // The dialog is simply not shown, and the caller gets no signal.
            CrashlyticsLogger.logException(e);
        }
    }

}
