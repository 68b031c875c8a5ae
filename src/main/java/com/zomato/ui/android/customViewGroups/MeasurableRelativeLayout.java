/*
 * A RelativeLayout that reports its bounds to an optional callback after each layout pass, once
 * the base class has positioned its children.
 */
package com.zomato.ui.android.customViewGroups;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MeasurableRelativeLayout extends RelativeLayout {


    MeasurableLayoutCallback callback;

    public MeasurableRelativeLayout(Context context) {
        super(context);
    }

    public MeasurableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasurableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MeasurableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Runs first so the children are laid out before the callback sees the new bounds.
        super.onLayout(changed, l, t, r, b);
        if (callback != null) {
            // Called on every pass, even when changed is false, with bounds relative to the
            // parent.
            callback.onLayoutChanged(l, t, r, b);
        }
    }

    /**
     * Only one callback is kept; a new one replaces the old, and null turns reporting off.
     */
    public void setMeasurableLayoutCallBack(MeasurableLayoutCallback callback) {
        this.callback = callback;
    }

}
