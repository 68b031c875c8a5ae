package com.zomato.ui.android.internal.debounce;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks the touched view to the given scale while it is pressed and restores it on release,
 * each over the given duration. It never consumes the touch unless told to.
 */
public class TouchFeedbackListener implements View.OnTouchListener {

    private final float scale;
    private final long duration;
    private final boolean passThrough;

    public TouchFeedbackListener(float scale, long duration, boolean passThrough) {
        this.scale = scale;
        this.duration = duration;
        this.passThrough = passThrough;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
                break;
            default:
                break;
        }
        return !passThrough;
    }
}
