package com.application.zomato.animation;

import android.view.View;

/**
 * This is fired when the press animation is going on.
 */

public interface PressListener {

    /**
     * Called in the order start, end, then settled.
     */
    void onPressStart(View v, int mode);

    void onPressEnd(View v, int mode);

    void onPressSettled(View v, int mode);
}
