/*
 * A stock progress bar forced into indeterminate mode.
 */
package com.zomato.ui.android.ProgressView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The app's indeterminate loader.
 */
public class ZProgressView extends ProgressBar {

    public ZProgressView(Context context) {
        super(context);
        // Set after super, so the bar spins even when XML attributes ask for a determinate one.
        setIndeterminate(true);
    }

    public ZProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public ZProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
