package com.zomato.ui.android.ZViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that the user can't swipe until setSwipeable(true); pages still change from code.
 * Every touch on it is reported to the ItemTouchedListener, swipeable or not.
 */
public class NoSwipeViewPager extends ViewPager {

    private boolean swipeable;
    private ItemTouchedListener itemTouchedListener;

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    public void setItemTouchedListener(ItemTouchedListener itemTouchedListener) {
        this.itemTouchedListener = itemTouchedListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (itemTouchedListener != null) {
            itemTouchedListener.onItemTouched(event);
        }
        return swipeable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeable && super.onTouchEvent(event);
    }

    public interface ItemTouchedListener {
        void onItemTouched(MotionEvent event);
    }
}
