/*
 * Wraps one centred loader in a frame that is full width and padded top and bottom, ready to add
 * at the end of a list.
 */
package com.zomato.ui.android.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.R;

/**
 * A list footer that shows a loader while more items load.
 */
public class ZProgressFooter extends FrameLayout {

    public ZProgressFooter(Context context) {
        super(context);
        init(context);
    }

    public ZProgressFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8);
        setPadding(0, padding, 0, padding);
        // Gives the footer its own width and height even when it is added without layout params; a
        // parent that adds it with params replaces them.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The loader keeps its own size and sits centred in the padded frame.
        addView(new ZProgressView(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
