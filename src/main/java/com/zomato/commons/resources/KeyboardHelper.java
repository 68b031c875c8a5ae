/*
 * Keeps a view's bottom padding equal to the soft keyboard's height, and offers static helpers to
 * hide, toggle or restart the keyboard. The constructor builds a KeyboardPaddingListener that
 * holds weak references to the padding view and the root view. resume registers that listener on
 * the root view's tree observer, and each global layout pass measures the visible window frame and
 * pads to match. destroy unregisters the listener and drops both references; after destroy, resume
 * does nothing.
 */
package com.zomato.commons.resources;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.zomato.commons.logging.CrashlyticsLogger;

import java.lang.ref.WeakReference;

public class KeyboardHelper {

    private View rootView;
    private KeyboardPaddingListener listener;

    public KeyboardHelper(@NonNull Activity activity, @NonNull View paddingView) {
        this(activity.getWindow().getDecorView(), paddingView);
    }

    public KeyboardHelper(@NonNull View rootView, @NonNull View paddingView) {
        this.rootView = rootView;
        this.listener = new KeyboardPaddingListener();
        this.listener.setPaddingView(paddingView);
        this.listener.setWindowView(rootView);
    }

    public void resume() {
        // Removing first keeps repeated resume calls from registering the same listener more than
        // once.
        removeLayoutListener();
        addLayoutListener();
    }

    public void destroy() {
        removeLayoutListener();
        this.rootView = null;
        this.listener = null;
    }

    private void removeLayoutListener() {
        if (this.rootView != null) {
            this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.listener);
        }
    }

    private void addLayoutListener() {
        if (this.rootView != null && this.listener != null) {
            this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    public static void hideKeyboard(@Nullable final Activity activity) {
        // Needs a focused view, because the keyboard is hidden from that view's window token.
        if (activity == null || activity.getCurrentFocus() == null) return;

        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Skips the hide call when the input method reports it is not accepting text.
        if (imm.isAcceptingText()) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static void toggleKeyboard(final Activity activity) {
        if (activity == null || activity.getCurrentFocus() == null) return;

        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0,0);
    }

    public static void restartInput(final Activity activity, final View view) {
        if (activity == null || view == null) return;

        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.restartInput(view);
        }
        // The toggle runs only if the activity has a focused view, per toggleKeyboard's own check.
        toggleKeyboard(activity);
    }

    public static void hideKeyboard(Context context, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Uses the root view's window token; any failure, including a null context or view, is
            // logged instead of thrown.
            imm.hideSoftInputFromWindow(view.getRootView().getWindowToken(), 0);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    private static class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private WeakReference<View> paddingView;
        private WeakReference<View> windowView;

        void setPaddingView(View view) {
            paddingView = new WeakReference<>(view);
        }

        void setWindowView(View view) {
            windowView = new WeakReference<>(view);
        }

        @Override
        public void onGlobalLayout() {
            if (paddingView == null || paddingView.get() == null || windowView == null || windowView.get() == null) {
                return;
            }
            Rect r = new Rect();
            windowView.get().getWindowVisibleDisplayFrame(r);
            int screenHeight = windowView.get().getContext().getResources().getDisplayMetrics().heightPixels;
            // Height of the screen below the visible frame; for example, a 1920 px screen with the
            // visible bottom at 1200 gives 720 px of bottom padding.
            int keypadHeight = screenHeight - r.bottom;

            if (keypadHeight != 0) { // keyboard is open
                // set padding
                if (paddingView.get().getPaddingBottom() != keypadHeight) {
                    // setPadding also zeroes the left, top and right padding of the padding view;
                    // the comparison above skips setting the same value again on every layout
                    // pass.
                    paddingView.get().setPadding(0, 0, 0, keypadHeight);
                }
            } else if (paddingView.get().getPaddingBottom() != 0){ // keyboard is closed
                // reset padding
                paddingView.get().setPadding(0, 0, 0, 0);
            }
        }
    }
}
