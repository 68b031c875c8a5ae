package com.zomato.ui.android.Helpers;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops clicks coming within the interval (600 ms unless given) after the
 * last one it passed on to onDebouncedClick.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    private final long intervalMillis;
    private long lastClickTime;

    public DebouncedClickListener() {
        this(600L);
    }

    public DebouncedClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public abstract void onDebouncedClick(View view);

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return;
        }
        lastClickTime = now;
        onDebouncedClick(view);
    }
}
