package com.zomato.ui.android.ZViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that pages on by itself (its owner posts the moves). isDragging is kept by the
 * owner from the scroll state; isUserInteracting is true while a finger is on the pager, so an
 * automatic move never fights the user.
 */
public class AutoTransitionViewPager extends ViewPager {

    public boolean isDragging;
    public boolean isUserInteracting;

    public AutoTransitionViewPager(Context context) {
        super(context);
    }

    public AutoTransitionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            isUserInteracting = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            isUserInteracting = false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
