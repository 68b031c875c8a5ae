package com.zomato.ui.android.baseClasses;

import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zomato.commons.resources.KeyboardVisibilityListener;

/**
 * Base of every screen. It reports the soft keyboard showing and hiding to a listener, and names
 * the FrameLayout an aerobar screen shows the aerobar in: the content frame unless a screen names
 * another.
 */
public class BaseAppCompactActivity extends AppCompatActivity {

    /**
     * True until the aerobar has been shown on this screen; AeroBarController logs the first
     * showing and resets this when it removes the bar.
     */
    public boolean notShownYet = true;

    private KeyboardVisibilityListener keyboardListener;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    private boolean keyboardShown;

    public int getContainerIdForAeroBar() {
        return android.R.id.content;
    }

    /**
     * The keyboard counts as shown while the window's visible part is less than three quarters of
     * the screen height. A new listener replaces the old one; null stops listening.
     */
    public void setKeyboardListener(KeyboardVisibilityListener listener) {
        final View root = findViewById(android.R.id.content);
        if (keyboardLayoutListener != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
        keyboardListener = listener;
        if (listener == null) {
            return;
        }
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int screenHeight = root.getRootView().getHeight();
                boolean shown = screenHeight > 0 && visible.height() < screenHeight * 3 / 4;
                if (shown != keyboardShown && keyboardListener != null) {
                    keyboardShown = shown;
                    if (shown) {
                        keyboardListener.onKeyboardShown();
                    } else {
                        keyboardListener.onKeyboardHidden();
                    }
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }
}
