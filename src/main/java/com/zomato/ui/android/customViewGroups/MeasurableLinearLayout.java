/*
 * Runs the normal LinearLayout layout first and then passes the same bounds to the one registered
 * callback, so the callback sees the children already placed.
 */
package com.zomato.ui.android.customViewGroups;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that reports its bounds to an optional callback after each layout pass.
 */
public class MeasurableLinearLayout extends LinearLayout {

    private MeasurableLayoutCallback callback;

    public MeasurableLinearLayout(Context context) {
        super(context);
    }

    public MeasurableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasurableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The callback fires on every pass, even when changed is false, and gets the coordinates
        // relative to the parent, as onLayout receives them.
        super.onLayout(changed, l, t, r, b);
        if (callback != null) {
            callback.onLayoutChanged(l, t, r, b);
        }
    }

    /**
     * Passing null stops the notifications.
     */
    public void setMeasurableLayoutCallBack(MeasurableLayoutCallback callback) {
        this.callback = callback;
    }
}
